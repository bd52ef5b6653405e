/*
 * Response body of the ads request: the shared code and message plus a list of ad entries. Each
 * entry has an id, title, image, sort value, link and start and end fields, all read-only after
 * parsing.
 */
package com.obvanor.http_library.result.ads;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class AdsResult extends BaseHttpResult {

    private List<AdsItem> data;

    public List<AdsItem> getData() {
        return data;
    }

    public static class AdsItem {

        private int advId;
        private String title;
        private String img;
        /**
         * Sort arrives as a plain integer; no ordering is applied to the list here.
         */
        private int sort;
        private String link;
        /**
         * The start and end times stay as the raw strings the server sent, and their names follow
         * its keys.
         */
        private String start_at;
        private String end_at;

        public int getAdvId() {
            return advId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getSort() {
            return sort;
        }

        public String getLink() {
            return link;
        }

        public String getStart_at() {
            return start_at;
        }

        public String getEnd_at() {
            return end_at;
        }
    }
}
