/*
 * A Spinner adapter that lists service titles in the order given. getView and getDropDownView both
 * go through bindView and differ only in the platform layout: simple_spinner_item for the closed
 * spinner and simple_spinner_dropdown_item for the open list. Both layouts have a TextView as
 * their root, which is why bindView casts the row directly.
 */
package com.obvanor.app.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvanor.http_library.result.service.ServiceAppointmentResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约服务下拉列表，按传入顺序显示服务名称
 */
public class ServiceAppointmentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ServiceAppointmentResult.ServiceItem> data = new ArrayList<>();

    public ServiceAppointmentAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<ServiceAppointmentResult.ServiceItem> data) {
        // A null list becomes an empty one, so getCount never dereferences null. A non-null list
        // is kept by reference, so changes made to it later show up only after another
        // notifyDataSetChanged.
        this.data = data == null ? new ArrayList<ServiceAppointmentResult.ServiceItem>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ServiceAppointmentResult.ServiceItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindView(int position, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getTitle());
        return convertView;
    }
}
