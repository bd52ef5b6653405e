/*
 * Converts an AffairFunctionResult into a list of UI-side AffairFunctionData items, one per server
 * entry. Each item copies the affairs id, the title (as name), the logo and the description.
 * AffairFunctionRequest creates one binding per successful response and reads getUiData once.
 */
package com.obvanor.app.net.service;

import android.content.Context;

import com.obvanor.app.service.bean.AffairFunctionData;
import com.obvanor.http_library.interfaces.IUiDataBinding;
import com.obvanor.http_library.result.service.AffairFunctionResult;

import java.util.ArrayList;
import java.util.List;

public class AffairFunctionDataBinding implements IUiDataBinding<List<AffairFunctionData>, AffairFunctionResult> {

    private Context                context;
    private AffairFunctionResult mResult;

    public AffairFunctionDataBinding(Context context, AffairFunctionResult result) {
        this.context = context;
        this.mResult = result;
    }

    @Override
    public List<AffairFunctionData> getUiData() {
        // A new list is returned on every call; null or empty server data gives an empty list
        // rather than null, so callers can iterate without a null check.
        List<AffairFunctionData> list = new ArrayList<>();

        List<AffairFunctionResult.AffairFunction> httpData = mResult.getData();
        if (httpData != null && httpData.size() != 0) {
            // Server order is kept: a result with three entries gives three items in the same
            // order.
            for (AffairFunctionResult.AffairFunction httpItem : httpData) {
                AffairFunctionData uiItem = new AffairFunctionData();
                uiItem.setId(httpItem.getAffairsId());
                uiItem.setName(httpItem.getTitle());
                uiItem.setLogo(httpItem.getLogo());
                uiItem.setDescription(httpItem.getDescription());
                list.add(uiItem);
            }
        }
        return list;
    }
}
