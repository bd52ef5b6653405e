/*
 * Response for services that can be booked, each a long refId and a title.
 */
package com.obvanor.http_library.result.service;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class ServiceAppointmentResult extends BaseHttpResult {

    private List<ServiceItem> data;

    public List<ServiceItem> getData() {
        return data;
    }

    /**
     * 可预约的服务；界面会自行 new 一项 refId 为 -1 的“全部服务”
     */
    public static class ServiceItem {

        private long refId;
        private String title;

        public long getRefId() {
            return refId;
        }

        /**
         * Unlike the other result items, these have setters, so an entry can be built and filled
         * by hand, as the all-services item with refId -1 is.
         */
        public void setRefId(long refId) {
            this.refId = refId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
