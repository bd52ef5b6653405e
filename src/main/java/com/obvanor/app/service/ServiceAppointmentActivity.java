/*
 * Service appointment page: ServiceAppointmentGetter loads the bookable services,
 * ServiceAppointmentView shows them, and a tap on a service asks the getter to book it. This
 * activity is both the view's click listener and the getter's result listener, and the view is
 * built before the first request is sent. A successful booking shows the server message and closes
 * the page.
 */
package com.obvanor.app.service;

import android.os.Bundle;
import android.view.Window;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.service.model.ServiceAppointmentGetter;
import com.obvanor.app.service.view.ServiceAppointmentView;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.http_library.base.BaseHttpResult;
import com.obvanor.http_library.result.service.ServiceAppointmentResult;

import java.util.List;

/**
 * function : 服务预约页面
 */

public class ServiceAppointmentActivity extends TitleActivity implements ServiceAppointmentView.OnButtonClick,
        ServiceAppointmentGetter.IServiceAppointmentListener {
    private ServiceAppointmentView mView;
    private ServiceAppointmentGetter mServiceGetter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_service_appointment);
        setMidTitle("服务预约");
        initView(getWindow());
        initData();

    }


    private void initData() {
        mServiceGetter = new ServiceAppointmentGetter(this);
        mServiceGetter.setListener(this);
        mServiceGetter.requestServiceList();
    }


    private void initView(Window window) {
        mView = new ServiceAppointmentView(this, window);
        mView.setListener(this);
    }


    @Override
    public void onClicked(long serviceId) {
        mServiceGetter.requestAppointment(serviceId);
    }


    @Override
    public void onSuccessServiceList(List<ServiceAppointmentResult.ServiceItem> data) {
        // Prepends an all-services entry with refId -1 at position 0, changing the list the getter
        // passed in. That list must accept add, or an UnsupportedOperationException is thrown.
        ServiceAppointmentResult.ServiceItem item = new ServiceAppointmentResult.ServiceItem();
        item.setRefId(-1L);
        item.setTitle("全部服务");
        data.add(0, item);
        mView.updateView(data);
    }

    /**
     * Failures only show a toast and keep the page open.
     */
    @Override
    public void onSuccessAppointment(BaseHttpResult data) {
        ToastUtil.show(data.getMessage());
        finish();
    }

    @Override
    public void onFailServiceList(String msg, int code) {
        ToastUtil.show(msg);
    }

    @Override
    public void onFailAppointment(String msg, int code) {
        ToastUtil.show(msg);
    }
}
