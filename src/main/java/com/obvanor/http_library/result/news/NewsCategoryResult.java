/*
 * Response for a list of news categories, each a long id and a name, read through getters only.
 */
package com.obvanor.http_library.result.news;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class NewsCategoryResult extends BaseHttpResult {

    private List<NewCategory> data;

    public List<NewCategory> getData() {
        return data;
    }

    public static class NewCategory {

        /**
         * 选中分类后按此 id 加载新闻列表
         */
        private long categoryId;
        private String name;

        /**
         * Returned as long; storing it in an int would cut any id above 2147483647.
         */
        public long getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }
    }
}
