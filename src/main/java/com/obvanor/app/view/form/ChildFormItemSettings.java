/*
 * Form row showing a caption plus either an editable field or a read-only text, chosen by the
 * isEditable attribute. The constructor reads the caption, hint and editability attributes and
 * inflates the row layout. onFinishInflate then looks up the child views and applies those values
 * to them. The setters and getContent work on those views, so onFinishInflate must have run first.
 */
package com.obvanor.app.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvanor.app.R;

public class ChildFormItemSettings extends LinearLayout {
    private TextView titleTv;
    private TextView textView;
    private EditText editText;

    private String title;
    private String hintText;
    private boolean canEditing;

    public ChildFormItemSettings(Context context) {
        this(context, null);
    }

    public ChildFormItemSettings(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildFormItemSettings(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //初始化自定义属性
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.itemFormSettingsStyle, defStyle, 0);
        // canEditing defaults to true.
        this.hintText = mTypedArray.getString(R.styleable.itemFormSettingsStyle_hintText);
        this.canEditing = mTypedArray.getBoolean(R.styleable.itemFormSettingsStyle_isEditable, true);
        this.title = mTypedArray.getString(R.styleable.itemFormSettingsStyle_caption);
        mTypedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.view_item_setting_form, this, true);
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        titleTv = this.findViewById(R.id.tv_title);
        editText = this.findViewById(R.id.tv_content);
        textView = this.findViewById(R.id.tv_info);
        titleTv.setText(title);
        // In editable mode only the EditText shows, with the hint. In read-only mode the TextView
        // shows the hint as gray placeholder text, and the hidden EditText is also disabled.
        if (canEditing) {
            textView.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            editText.setHint(hintText);
        } else {
            editText.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
            textView.setText(hintText);
            textView.setTextColor(getResources().getColor(R.color.half_gray));
        }
        editText.setEnabled(canEditing);
    }

    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
    }
    public void setHintText(String text) {
        this.hintText = text;
        // Only the edit field's hint changes, so in read-only mode the visible TextView keeps its
        // old text.
        editText.setHint(hintText);
    }
    public void setContent(String content) {
        // Null or empty content is ignored and the previous value stays; in editable mode the
        // cursor moves to the end.
        if (!TextUtils.isEmpty(content)) {
            if (canEditing) {
                editText.setText(content);
                editText.setSelection(content.length());
            } else {
                textView.setText(content);
                // The edit field keeps the value too, so getContent reads it in both modes.
                editText.setText(content);
                // Switches from the gray placeholder color to the regular text color once real
                // content replaces the hint.
                textView.setTextColor(getResources().getColor(R.color.shallow_black));
            }
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        // Attached to the TextView, so clicks arrive only in read-only mode, where it is visible.
        textView.setOnClickListener(listener);
    }
    public String getContent() {
        // Reads the edit field, which setContent also fills in read-only mode.
        return editText.getText().toString();
    }
}
