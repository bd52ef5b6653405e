/*
 * Response for focus headlines, each a long id and a title; the underscored names news_id and
 * news_title carry through to the getters.
 */
package com.obvanor.http_library.result.news;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class NewsFocusResult extends BaseHttpResult {

    private List<NewsFocus> data;

    public List<NewsFocus> getData() {
        return data;
    }

    public static class NewsFocus {

        private long news_id;
        private String news_title;

        public long getNews_id() {
            return news_id;
        }

        public String getNews_title() {
            return news_title;
        }
    }
}
