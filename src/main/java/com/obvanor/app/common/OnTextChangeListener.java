/*
 * Adapts TextWatcher so that subclasses implement only onChange. After each edit, onChange
 * receives the whole text with leading and trailing whitespace trimmed. The other two callbacks do
 * nothing.
 */
package com.obvanor.app.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框文字变化监听，只在输入结束后回调去掉首尾空格的内容
 */
public abstract class OnTextChangeListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        onChange(s.toString().trim());
    }

    protected abstract void onChange(String string);
}
