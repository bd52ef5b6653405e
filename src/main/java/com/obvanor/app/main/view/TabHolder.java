/*
 * Pairs a tab's radio button with the id used to match tab clicks.
 */
package com.obvanor.app.main.view;

import android.widget.RadioButton;

/**
 * 数据操作类
 */
public class TabHolder {

    /** 以下两个元素需要在实现接口的类中初始化，便于统一操作 */
    public int tabId;
    public RadioButton tabRb;
}
