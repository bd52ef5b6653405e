/*
 * Response for an article's detail as a list of blocks, each with image, title and content
 * strings, read through getters only; nothing in the class assigns the list or its fields.
 */
package com.obvanor.http_library.result.service;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class ServiceArticleDetailResult extends BaseHttpResult {

    private List<ArticleDetail> data;

    public List<ArticleDetail> getData() {
        return data;
    }

    public static class ArticleDetail {

        private String img;
        private String title;
        private String content;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
