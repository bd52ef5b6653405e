/*
 * A ListView adapter that shows one banner per AdsData item by loading the item's img address into
 * the row's banner_iv through the shared image loader. Rows are recycled: view_item_banner is
 * inflated only when convertView is null, and a reused row just gets a new image request. The item
 * list is final, so only its contents can change, never the list object.
 */
package com.obvanor.app.convince.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obvanor.app.R;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.app.utils.ImageLoaderWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民社区广告列表，每行一张广告图
 */
public class CommunityAdsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private final List<AdsData> data = new ArrayList<>();

    public CommunityAdsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AdsData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move whenever items shift, and hasStableIds keeps
        // BaseAdapter's default of false.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_item_banner, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.banner_iv);
        ImageLoaderWrapper.getImageLoader().displayImage(getItem(position).getImg(), imageView);
        return convertView;
    }
}
