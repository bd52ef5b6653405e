/*
 * Shows a fixed list of five notification categories and opens a detail screen when one is tapped.
 * onViewCreated first wraps the inflated layout in a MessageView and attaches a click listener,
 * then builds the items and hands them to that view. The order of the list matters: on a tap the
 * item's index in data is sent as the type extra, and MessageListActivity uses that number to pick
 * the content it shows.
 */
package com.obvanor.app.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanor.app.R;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.message.bean.NotificationItem;
import com.obvanor.app.message.view.MessageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Desc : 首页--消息
 */
public class MessageFragment extends Fragment {
    /**
     * Created in initView and used by initData, so it must exist before initData runs.
     */
    private MessageView mView;
    /**
     * Filled once in initData; its order decides the type number sent for each entry.
     */
    private List<NotificationItem> data;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to come first, because initData calls mView.setNotificationData and mView
        // would still be null.
        initView(view);
        initData();
    }

    private void initView(View view) {
        mView = new MessageView(getContext(), view);
        mView.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<NotificationItem>() {
            @Override
            public void onItemClick(NotificationItem item) {
                entryMessageList(item);
            }
        });
    }

    private void entryMessageList(NotificationItem item) {
        // indexOf returns the first position whose item equals the tapped one, so the second entry
        // gives 1; an item not in data gives -1, which MessageListActivity treats as an unknown
        // type and shows an empty list.
        int position=data.indexOf(item);
        Intent intent=new Intent(getContext(),MessageListActivity.class);
        intent.putExtra(MessageListActivity.KEY_TITLE,item.getTitle());
        // The list position doubles as the category type, with 0 to 4 matching the switch in
        // MessageListActivity.initData.
        intent.putExtra(MessageListActivity.KEY_TYPE,position);
        startActivity(intent);
    }

    private void initData() {
        // All five entries get the same timestamp, taken from the device clock when the view is
        // created.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = dateFormat.format(new Date());
        NotificationItem item0 = new NotificationItem();
        item0.setImageResource(R.drawable.notification_robot);
        item0.setTitle("小秘书");
        item0.setContent("个人信息小管家");
        item0.setDate(time);
        NotificationItem item1 = new NotificationItem();
        item1.setImageResource(R.drawable.notification_activity);
        item1.setTitle("活动");
        item1.setContent("各种社区活动及时发送");
        item1.setDate(time);
        NotificationItem item2 = new NotificationItem();
        item2.setImageResource(R.drawable.notification_old_fee);
        item2.setTitle("养老");
        item2.setContent("养老缴费及时通知");
        item2.setDate(time);
        NotificationItem item3 = new NotificationItem();
        item3.setImageResource(R.drawable.notification_old_fee);
        item3.setTitle("医疗");
        item3.setContent("医疗缴费及时通知");
        item3.setDate(time);
        NotificationItem item4 = new NotificationItem();
        item4.setImageResource(R.drawable.notification_army);
        item4.setTitle("征兵");
        item4.setContent("征兵信息及时通知");
        item4.setDate(time);
        // Adding in this order fixes the type numbers: item0 is 0 and item4 is 4.
        data = new ArrayList<>();
        data.add(item0);
        data.add(item1);
        data.add(item2);
        data.add(item3);
        data.add(item4);
        mView.setNotificationData(data);
    }
}
