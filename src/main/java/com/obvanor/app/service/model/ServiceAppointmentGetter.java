/*
 * Fetches the list of services and submits an appointment for a chosen service, passing each
 * outcome to one registered listener. The constructor builds the two requests and wires their
 * success and failure callbacks, and the two public request methods just start the matching
 * request. Each callback checks the listener for null, so results that arrive before setListener,
 * or after it is cleared with null, are dropped. The two requests have separate callbacks, so
 * their results reach the listener independently.
 */
package com.obvanor.app.service.model;

import android.content.Context;

import com.obvanor.app.net.service.ServiceAppointmentRequest;
import com.obvanor.app.net.service.ServiceListRequest;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.base.BaseHttpResult;
import com.obvanor.http_library.result.service.ServiceAppointmentResult;

import java.util.List;

public class ServiceAppointmentGetter {

    private Context context;
    private ServiceAppointmentRequest serviceAppointmentRequest;
    private ServiceListRequest serviceListRequest;

    private IServiceAppointmentListener listener;

    public ServiceAppointmentGetter(Context context) {
        this.context = context;
        initRequest();
    }
    
    /**
     * Each request gets its own callback object, so list results and appointment results never
     * reach the wrong listener method.
     */
    private void initRequest() {

        serviceListRequest = new ServiceListRequest(context);
        serviceListRequest.setListener(new BaseHttpRequest.IRequestListener<
                        List<ServiceAppointmentResult.ServiceItem>>() {

            @Override
            public void onSuccess(List<ServiceAppointmentResult.ServiceItem> data) {
                if (listener != null) {
                    listener.onSuccessServiceList(data);
                }
            }

            // The server message and code are passed through unchanged.
            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailServiceList(msg, code);
                }
            }
        });

        serviceAppointmentRequest = new ServiceAppointmentRequest(context);
        // An appointment success hands on the raw base result, not a parsed item.
        serviceAppointmentRequest.setListener(new BaseHttpRequest.IRequestListener<BaseHttpResult>() {
            @Override
            public void onSuccess(BaseHttpResult data) {
                if (listener != null) {
                    listener.onSuccessAppointment(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // An appointment failure is reported apart from a list failure, so the caller can
                // tell which action failed.
                if (listener != null) {
                    listener.onFailAppointment(msg, code);
                }
            }
        });
    }

    
    /**
     * The result comes back asynchronously through onSuccessServiceList or onFailServiceList.
     */
    public void requestServiceList() {
        serviceListRequest.getServiceList();
    }

    
    /**
     * The service id is passed as given; the outcome arrives through onSuccessAppointment or
     * onFailAppointment.
     */
    public void requestAppointment(long serviceId) {
        serviceAppointmentRequest.appointmentService(serviceId);
    }

    
    /**
     * Replaces any earlier listener; passing null silences all four callbacks.
     */
    public void setListener(IServiceAppointmentListener listener) {
        this.listener = listener;
    }

    /**
     * Has a success and a failure method for each of the two requests.
     */
    public interface IServiceAppointmentListener {
        void onSuccessServiceList(List<ServiceAppointmentResult.ServiceItem> list);
        void onFailServiceList(String errMsg, int errCode);

        void onSuccessAppointment(BaseHttpResult result);
        void onFailAppointment(String errMsg, int errCode);
    }
}
