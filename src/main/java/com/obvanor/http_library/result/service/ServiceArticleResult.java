/*
 * Response for an article list plus one int, held beside the list, that picks how the list is
 * shown. Each article has an int refId, a title, an image and content.
 */
package com.obvanor.http_library.result.service;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class ServiceArticleResult extends BaseHttpResult {

    private List<ServiceArticle> data;

    public List<ServiceArticle> getData() {
        return data;
    }

    /**
     * 列表样式：1 活动列表，2 政务大厅
     */
    private int dataReserve1;

    /**
     * An unset value reads 0, which matches neither documented layout.
     */
    public int getDataReserve1() {
        return dataReserve1;
    }

    public static class ServiceArticle {

        /**
         * int：详情页以 getIntExtra 读取
         */
        private int refId;
        private String title;
        private String img;
        private String content;

        public int getRefId() {
            return refId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }
    }
}
