// Stand-in for the cn.qqtheme.framework AndroidPicker library (OptionPicker), written from the
// app's calls (UserInfoView); only the members the app uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * 单项选择：弹出列出全部选项的对话框，点中一项即关闭并回调其下标与文字。
 */
public class OptionPicker {

    private Activity activity;
    private String[] items;
    private int selectedIndex = -1;
    private int textSize;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * 滚轮上下各露出几项。列表对话框总是列出全部选项，故此值不起作用。
     */
    public void setOffset(int offset) {
    }

    /**
     * 打开时预先勾选的选项。
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * 选项文字大小，单位 sp。
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (textSize > 0) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
                return view;
            }
        };
        int checked = selectedIndex >= 0 && selectedIndex < items.length ? selectedIndex : -1;
        // The stub lists every option in a dialog and picks on the first tap. The AndroidPicker
        // OptionPicker is a wheel popup that reports the choice only after its confirm button is
        // pressed.
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(adapter, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onOptionPicked(which, items[which]);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
