/*
 * Drives a two-tab message screen where two radio buttons switch between a notification panel
 * holding a RecyclerView list and a dynamic panel holding two clickable entries, each tab also
 * toggling its own underline and some header icons. The constructor wires the title tabs first,
 * then the notification list, then the dynamic panel, all from one inflated view. Data and item
 * clicks reach the notification list only through its adapter, and every click handler registered
 * here opens the same UnderDevelopActivity screen.
 */
package com.obvanor.app.message.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvanor.app.R;
import com.obvanor.app.UnderDevelopActivity;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.message.adapter.NotificationAdapter;
import com.obvanor.app.message.bean.NotificationItem;
import com.obvanor.app.view.CommonItemDecoration;
import com.obvanor.app.view.CustomImageView;

import java.util.List;

public class MessageView implements View.OnClickListener {

    private Context context;
    private LinearLayout mNotificationLayout;
    private LinearLayout mDynamicLayout;

    private NotificationAdapter mNotificationAdapter;

    public MessageView(Context context, View view) {
        this.context = context;
        initView(view);
    }

    /**
     * The tab listeners set in initTitleView read mNotificationLayout and mDynamicLayout, which
     * are only assigned by the next two calls; this works because those listeners run later, on a
     * check change, but a check change fired inside initTitleView would find both fields still
     * null.
     */
    private void initView(View view) {
        initTitleView(view);
        initNotificationView(view);
        initDynamicView(view);
    }

    private void initTitleView(View view) {

        final RadioButton notificationRb = view.findViewById(R.id.message_notification);
        final RadioButton dynamicRb = view.findViewById(R.id.message_dynamic);
        final TextView notificationLine = view.findViewById(R.id.message_notification_line);
        final TextView dynamicLine = view.findViewById(R.id.message_dynamic_line);
        final CustomImageView userIcon = view.findViewById(R.id.message_user_icon);

        final ImageView addNewDynamic = view.findViewById(R.id.message_add_dynamic);
        addNewDynamic.setOnClickListener(this);
        final ImageView addNotification = view.findViewById(R.id.message_add_notification);
        addNotification.setOnClickListener(this);

        // Checking one tab unchecks the other, whose own listener then runs its else branch; e.g.
        // tapping notification shows its panel, line and add button, hides the user icon and
        // add-dynamic button, and the dynamic listener then hides the dynamic panel and line.
        notificationRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mNotificationLayout.setVisibility(View.VISIBLE);
                    notificationLine.setVisibility(View.VISIBLE);
                    addNotification.setVisibility(View.VISIBLE);
                    dynamicRb.setChecked(false);
                    userIcon.setVisibility(View.GONE);
                    addNewDynamic.setVisibility(View.GONE);
                } else {
                    mNotificationLayout.setVisibility(View.GONE);
                    notificationLine.setVisibility(View.GONE);
                    addNotification.setVisibility(View.GONE);
                }
            }
        });

        // Mirrors the notification listener: unchecking notification from here hides the
        // add-notification button through its else branch, while the user icon and add-dynamic
        // button shown here are only hidden again when notification gets checked.
        dynamicRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mDynamicLayout.setVisibility(View.VISIBLE);
                    dynamicLine.setVisibility(View.VISIBLE);
                    notificationRb.setChecked(false);
                    userIcon.setVisibility(View.VISIBLE);
                    addNewDynamic.setVisibility(View.VISIBLE);
                } else {
                    mDynamicLayout.setVisibility(View.GONE);
                    dynamicLine.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initNotificationView(View view) {
        mNotificationLayout = view.findViewById(R.id.message_notification_layout);
        LinearLayout layout = view.findViewById(R.id.message_notification_search);

        RecyclerView notificationRv = view.findViewById(R.id.message_notification_recycler);
        mNotificationAdapter = new NotificationAdapter(context);
        mNotificationAdapter.setResId(R.layout.view_item_message_notification);
        notificationRv.setLayoutManager(new LinearLayoutManager(context));
        notificationRv.addItemDecoration(new CommonItemDecoration());
        notificationRv.setAdapter(mNotificationAdapter);

    }

    /**
     * Only valid after construction, since the notification adapter is created in
     * initNotificationView; the listener covers notification rows only.
     */
    public void setItemClickListener(CommonRecyclerAdapter.OnItemClickListener listener) {
        mNotificationAdapter.setItemClickListener(listener);
    }

    private void initDynamicView(View view) {

        mDynamicLayout = view.findViewById(R.id.message_dynamic_layout);
        RelativeLayout messageDynamicActivity = view.findViewById(R.id.message_activity_layout);
        RelativeLayout messageDynamicGroup = view.findViewById(R.id.message_group_layout);

        messageDynamicActivity.setOnClickListener(this);
        messageDynamicGroup.setOnClickListener(this);
    }

    /**
     * Shared by both header add buttons and both dynamic entries; the clicked view is ignored, so
     * each one starts UnderDevelopActivity with the same title extra.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, UnderDevelopActivity.class);
        intent.putExtra(UnderDevelopActivity.KEY_TITLE, "建设中");
        context.startActivity(intent);
    }

    /**
     * Replaces the notification rows through the adapter, which exists only after the constructor
     * has run.
     */
    public void setNotificationData(List<NotificationItem> data) {
        mNotificationAdapter.setData(data);

    }
}
