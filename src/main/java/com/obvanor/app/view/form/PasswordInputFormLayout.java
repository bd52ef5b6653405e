/*
 * Password entry row with a show/hide checkbox. The constructor inflates the layout, and
 * onFinishInflate wires up two handlers. The checkbox swaps the field's transformation, and a
 * TextWatcher passes the trimmed text to the listener after every edit. getContent returns the
 * raw, untrimmed text.
 */
package com.obvanor.app.view.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obvanor.app.R;
import com.obvanor.app.view.IInputCheckListener;

public class PasswordInputFormLayout extends LinearLayout {
    private Context context;
    private CheckBox mShowHideRb;
    private EditText mPasswordEt;
    private IInputCheckListener listener;

    public PasswordInputFormLayout(Context context) {
        this(context, null);
    }

    public PasswordInputFormLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordInputFormLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Inflates the row into this layout; the child views are looked up afterwards in
        // onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.view_item_form_input_pwd, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        mShowHideRb = this.findViewById(R.id.hide_show_rb);
        mPasswordEt = this.findViewById(R.id.password_et);
        mShowHideRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows plain text and unchecked masks it; both branches then put the
                // cursor at the end of the text.
                if (isChecked) {
                    mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordEt.setSelection(mPasswordEt.getText().length());
                } else {
                    mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordEt.setSelection(mPasswordEt.getText().length());
                }
            }
        });
        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so " ab " reaches the listener as "ab", while getContent
                // still returns " ab ".
                checkListener(s.toString().trim());
            }
        });
    }

    private void checkListener(String s) {
        // With no listener set, edits are not reported.
        if (listener != null) {
            listener.onChange(s);
        }
    }

    public void setListener(IInputCheckListener listener) {
        // Replaces any earlier listener; passing null stops reporting.
        this.listener = listener;
    }


    public String getContent() {
        return mPasswordEt.getText().toString();
    }
}
