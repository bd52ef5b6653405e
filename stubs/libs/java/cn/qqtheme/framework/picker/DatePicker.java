// Stand-in for the cn.qqtheme.framework AndroidPicker library (DatePicker), written from the
// app's calls (UserInfoView); only the members the app uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日选择：系统日期对话框，只能选两端之间的日期（两端先后不限）。
 * 回调的年为四位数字，月（从 1 起）与日为两位数字，如 "1990"、"03"、"07"。
 */
public class DatePicker {

    private Activity activity;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * month 从 1 起。
     */
    public void setRangeStart(int year, int month, int day) {
        rangeStart = dayOf(year, month, day);
    }

    /**
     * month 从 1 起。
     */
    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = dayOf(year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // 初始为今天，落在范围外时取最近的一端
        Calendar init = Calendar.getInstance();
        Calendar min = null;
        Calendar max = null;
        if (rangeStart != null && rangeEnd != null) {
            boolean startFirst = !rangeStart.after(rangeEnd);
            min = startFirst ? rangeStart : rangeEnd;
            max = startFirst ? rangeEnd : rangeStart;
        } else if (rangeStart != null) {
            min = rangeStart;
        } else if (rangeEnd != null) {
            max = rangeEnd;
        }
        if (min != null && init.before(min)) {
            init = min;
        }
        if (max != null && init.after(max)) {
            init = max;
        }
        // The stub uses the system DatePickerDialog, unlike the AndroidPicker DatePicker, which
        // shows year, month and day wheels in a bottom popup.
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    listener.onDatePicked(String.valueOf(year),
                            String.format(Locale.US, "%02d", month + 1),
                            String.format(Locale.US, "%02d", dayOfMonth));
                }
            }
        }, init.get(Calendar.YEAR), init.get(Calendar.MONTH), init.get(Calendar.DAY_OF_MONTH));
        if (min != null) {
            dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        }
        if (max != null) {
            // 取当天最后一刻，当天本身可选
            dialog.getDatePicker().setMaxDate(max.getTimeInMillis() + 24L * 60 * 60 * 1000 - 1);
        }
        dialog.show();
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
