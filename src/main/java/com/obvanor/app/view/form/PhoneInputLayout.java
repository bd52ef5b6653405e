/*
 * A phone number field built from an inflated layout that passes every text change to an optional
 * listener and returns the trimmed input. The constructor adds the layout's views to this
 * LinearLayout. initView then runs from onFinishInflate, which the framework calls when this view
 * is inflated from XML, to find the EditText. getContent relies on initView having run.
 */
package com.obvanor.app.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obvanor.app.R;
import com.obvanor.app.common.OnTextChangeListener;
import com.obvanor.app.view.IInputCheckListener;

/**
 * 手机号输入框
 */
public class PhoneInputLayout extends LinearLayout {
    private EditText mPhoneEt;
    private IInputCheckListener listener;

    public PhoneInputLayout(Context context) {
        this(context, null);
    }

    public PhoneInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing true for attachToRoot adds the inflated views as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_form_input_phone_layout, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        //手机号检查
        mPhoneEt = findViewById(R.id.phone_et);
        // The listener field is read at each change, so setListener works before or after typing
        // starts; while it is null, changes are dropped.
        mPhoneEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            protected void onChange(String string) {
                if (listener != null) {
                    listener.onChange(string);
                }
            }
        });
    }

    /**
     * 输入框输入监听
     */
    public void setListener(IInputCheckListener listener) {
        this.listener = listener;
    }

    /**
     * 获取手机号
     */
    public String getContent() {
        // Trims leading and trailing whitespace, so input made only of spaces comes back empty.
        return mPhoneEt.getText().toString().trim();
    }
}
