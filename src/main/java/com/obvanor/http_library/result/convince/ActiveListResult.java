/*
 * Response for a list of activities, each with image, title, address, start and end strings; the
 * class only reads its fields, since nothing here assigns them.
 */
package com.obvanor.http_library.result.convince;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class ActiveListResult extends BaseHttpResult {

    private List<ActiveData> data;

    public List<ActiveData> getData() {
        return data;
    }

    public static class ActiveData {

        private String img;
        private String title;
        private String address;
        /**
         * Times stay unparsed strings; ConvinceJobsTest expects a list row to show them as start 至
         * end.
         */
        private String startTime;
        private String endTime;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
