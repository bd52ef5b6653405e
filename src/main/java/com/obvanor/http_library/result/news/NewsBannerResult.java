/*
 * Response for a list of banner entries, each an image string and a title; the class only reads
 * its fields, which nothing here assigns.
 */
package com.obvanor.http_library.result.news;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class NewsBannerResult extends BaseHttpResult {

    private List<NewsBanner> data;

    public List<NewsBanner> getData() {
        return data;
    }

    public static class NewsBanner {

        private String img;
        private String title;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }
    }
}
