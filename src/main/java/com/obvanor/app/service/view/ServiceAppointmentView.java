/*
 * Lets the user pick a service from a spinner and confirm an appointment, passing the chosen
 * service's reference id to an OnButtonClick listener. updateView supplies the list to both the
 * spinner adapter and the data field, which the selection listener indexes by position. serviceId
 * starts at -1, and confirm treats that value as no choice.
 */
package com.obvanor.app.service.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.obvanor.app.R;
import com.obvanor.app.service.adapter.ServiceAppointmentAdapter;
import com.obvanor.app.utils.DisplayUtil;
import com.obvanor.http_library.result.service.ServiceAppointmentResult;

import java.util.List;

public class ServiceAppointmentView {

    private Context context;

    private Spinner spinner;
    private ServiceAppointmentAdapter adapter;
    private List<ServiceAppointmentResult.ServiceItem> data;
    private long serviceId = -1;

    private OnButtonClick listener;

    public ServiceAppointmentView(Context context, Window window) {
        this.context = context;
        initView(window);
    }

    private void initView(Window window) {
        context.getResources().getStringArray(R.array.service_list);
        spinner = window.findViewById(R.id.select_service_spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the same list passed to the adapter, so this relies on
                // updateView having set data; for example position 2 stores the refId of the third
                // item.
                serviceId = data.get(position).getRefId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        adapter = new ServiceAppointmentAdapter(context);
        spinner.setAdapter(adapter);
        // setDropDownVerticalOffset exists from API 16, so older devices skip it; 28 dp is
        // converted to pixels for the screen's density.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            spinner.setDropDownVerticalOffset(DisplayUtil.dip2px(context, 28));
        }

        Button confirm = window.findViewById(R.id.confirm_appointment_btn);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public void updateView(List<ServiceAppointmentResult.ServiceItem> data) {
        this.data = data;
        adapter.setData(data);
    }

    private void confirm() {
        // Shows a short toast asking the user to choose a service instead of calling the listener.
        if (serviceId == -1) {
            Toast.makeText(context, "请选择您要预约的服务", Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                listener.onClicked(serviceId);
            }
        }
    }

    public void setListener(OnButtonClick listener) {
        this.listener = listener;
    }

    public interface OnButtonClick {
        void onClicked(long serviceId);
    }
}
