/*
 * Shows the messages for one notification category, chosen by the title and type extras in the
 * launching Intent. onCreate sets the title from the title extra, creates the list view, and then
 * calls initData. initData stamps a shared time and switches on the type to call one builder, then
 * passes the list to the view. Each builder adds exactly one item, and an unknown type leaves the
 * list empty.
 */
package com.obvanor.app.message;

import android.os.Bundle;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.message.bean.MessageItem;
import com.obvanor.app.message.view.MessageListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Desc : 首页--通知中心
 */
public class MessageListActivity extends TitleActivity {
    /**
     * An int index into the category list built by MessageFragment, not a string key.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_TITLE = "title";

    private MessageListView mView;
    private String currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_message_list);
        // getStringExtra returns null when the extra is absent, and that value goes to setMidTitle
        // unchanged.
        String title = getIntent().getStringExtra(KEY_TITLE);
        setMidTitle(title);
        // initView must run before initData, because initData ends with mView.setData.
        initView();
        initData();
    }

    private void initData() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Set before the switch because every builder reads currentTime when it stamps its item.
        currentTime = dateFormat.format(new Date());

        // A missing extra falls back to 0, which shows the first category.
        int type = getIntent().getIntExtra(KEY_TYPE, 0);
        List<MessageItem> data = new ArrayList<>();
        switch (type) {
            case 0:
                getRobotData(data);
                break;
            case 1:
                getActivityData(data);
                break;
            case 2:
                getOldFeeData(data);
                break;
            case 3:
                getMedicalData(data);
                break;
            case 4:
                getArmyData(data);
                break;
            // Any other value, such as -1 from a failed lookup, skips all builders, so an empty
            // list is still handed to the view.
            default:
                break;
        }
        mView.setData(data);
    }

    private void initView() {
        mView = new MessageListView(this, getWindow());
    }

    private void getRobotData(List<MessageItem> data) {
        MessageItem item = new MessageItem();
        item.setTime(currentTime);
        item.setTitle("您好，欢迎使用社区直通车！");
        // This text is held inline, while the two insurance categories load theirs from string
        // resources.
        item.setContent("北城社区直通车依托“云数据”优势，致力于为社区居民提供安全、便捷的移动、手机化、无卡化政务服务，让您随时随地、轻松享受高效、自由的贴心服务。手持直通车，服务都畅通！");
        data.add(item);
    }

    private void getActivityData(List<MessageItem> data) {
        MessageItem item = new MessageItem();
        item.setTime(currentTime);
        item.setTitle("两学一做");
        item.setContent("日前，中办印发了《关于在全体党员中开展“学党章党规、学系列讲话，做合格党员”学习教育方案》，并发出通知，要求各地区各部门认真贯彻执行。面向中共8700余万党员开展的“两学一做”学习教育是什么？学什么？怎么学？我们图解为您解答。");
        // Drawable ids in display order; MessageListAdapter.setImages adds one image view per id,
        // so this item gets seven pictures below its text.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.activity_1);
        images.add(R.drawable.activity_2);
        images.add(R.drawable.activity_3);
        images.add(R.drawable.activity_4);
        images.add(R.drawable.activity_5);
        images.add(R.drawable.activity_6);
        images.add(R.drawable.activity_7);
        item.setImageRes(images);
        data.add(item);
    }

    private void getOldFeeData(List<MessageItem> data) {
        MessageItem item = new MessageItem();
        item.setTime(currentTime);
        item.setTitle("城乡居民基本养老保险须知");
        item.setContent(getResources().getString(R.string.message_old_fee_content));
        data.add(item);
    }

    private void getMedicalData(List<MessageItem> data) {
        MessageItem item = new MessageItem();
        item.setTime(currentTime);
        item.setTitle("城镇居民基本医疗保险办理须知");
        item.setContent(getResources().getString(R.string.message_medical_content));
        data.add(item);
    }

    private void getArmyData(List<MessageItem> data) {
        MessageItem item = new MessageItem();
        item.setTime(currentTime);
        // The embedded newline splits the title over two lines. No content is set here, so if
        // getContent returns null or empty the adapter hides the content view and only the title
        // and images show.
        item.setTitle("好儿女，当兵报国！\n大学生，军营建功！");
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.army_1);
        images.add(R.drawable.army_2);
        images.add(R.drawable.army_3);
        images.add(R.drawable.army_4);
        images.add(R.drawable.army_5);
        item.setImageRes(images);
        data.add(item);
    }
}
