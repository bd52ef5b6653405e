/*
 * Response for a list of news items, each with a long id, title, publish string and image, read
 * through getters only.
 */
package com.obvanor.http_library.result.news;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class NewsListResult extends BaseHttpResult {

    private List<NewsItem> data;

    public List<NewsItem> getData() {
        return data;
    }

    public static class NewsItem {

        /**
         * long：详情页以 getLongExtra 读取
         */
        private long newsId;
        private String title;
        private String publish;
        private String img;

        /**
         * Keep it long: an int put into the intent would not be found by the getLongExtra read.
         */
        public long getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public String getPublish() {
            return publish;
        }

        public String getImg() {
            return img;
        }
    }
}
