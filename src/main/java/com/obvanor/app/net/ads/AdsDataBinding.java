/*
 * Maps an ads HTTP result into a list of AdsData beans for the UI, copying each item's id, title,
 * image, sort value, link and start and end times, then sorting the list.
 */
package com.obvanor.app.net.ads;

import android.content.Context;

import com.obvanor.app.service.bean.AdsData;
import com.obvanor.http_library.interfaces.IUiDataBinding;
import com.obvanor.http_library.result.ads.AdsResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdsDataBinding implements IUiDataBinding<List<AdsData>, AdsResult> {

    private Context context;
    private AdsResult mResult;

    public AdsDataBinding(Context context, AdsResult result) {
        this.context = context;
        this.mResult = result;
    }

    @Override
    public List<AdsData> getUiData() {
        List<AdsData> data = new ArrayList<>();
        List<AdsResult.AdsItem> httpData = mResult.getData();
        // A null or empty result list yields an empty list rather than null.
        if (httpData != null && httpData.size() > 0) {
            for (AdsResult.AdsItem adsItem : httpData) {
                AdsData item = new AdsData();
                item.setAdvId(adsItem.getAdvId());
                item.setTitle(adsItem.getTitle());
                item.setImg(adsItem.getImg());
                item.setSort(adsItem.getSort());
                item.setLink(adsItem.getLink());
                item.setStartTime(adsItem.getStart_at());
                item.setEndTime(adsItem.getEnd_at());
                data.add(item);
            }
        }
        // The ordering comes from AdsData's own compareTo, so changing that class changes the
        // order returned here.
        Collections.sort(data);
        return data;
    }
}
