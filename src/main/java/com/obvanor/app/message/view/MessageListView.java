/*
 * Binds a vertical RecyclerView found in the given window to a MessageListAdapter that inflates
 * one message row layout per item; the constructor creates that adapter, so it must run before
 * setData hands any list to it.
 */
package com.obvanor.app.message.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.message.adapter.MessageListAdapter;
import com.obvanor.app.message.bean.MessageItem;

import java.util.List;

public class MessageListView {

    private Context context;
    private MessageListAdapter mAdapter;

    public MessageListView(Context context, Window window) {
        this.context = context;
        initView(window);
    }

    private void initView(Window window) {
        RecyclerView recyclerView = window.findViewById(R.id.message_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MessageListAdapter(context);
        mAdapter.setResId(R.layout.view_item_message);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Requires the adapter created in initView; the list is passed to the adapter as given, with
     * no copy made here.
     */
    public void setData(List<MessageItem> data) {
        mAdapter.setData(data);
    }
}
