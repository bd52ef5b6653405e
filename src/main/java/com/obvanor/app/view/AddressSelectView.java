/*
 * Keeps the given context and a LayoutInflater built from it, and calls initPopup once from the
 * constructor.
 */
package com.obvanor.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

public class AddressSelectView {
    private Context context;
    private PopupWindow mPopupWindow;
    private LayoutInflater mInflater;

    public AddressSelectView(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        initPopup();
    }

    private void initPopup() {
    }



}
