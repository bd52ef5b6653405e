/*
 * Response for one news article: a title, a source name, a publish string and the body as a list
 * of blocks, each an optional image and a text.
 */
package com.obvanor.http_library.result.news;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class NewsDetailResult extends BaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * 新闻来源
         */
        private String name;
        /**
         * Publish value is kept as a raw string, not parsed into a date.
         */
        private String publish;
        /**
         * Nothing here assigns the list, so it reads as null until filled, and a block without a
         * picture keeps a null or empty img.
         */
        private List<ImgsBean> imgs;

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getPublish() {
            return publish;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * 正文的一段：图片（可为空）与文字
         */
        public static class ImgsBean {

            private String img;
            private String content;

            public String getImg() {
                return img;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
