/*
 * Response whose data is a list of categories, each an int id and a name; no code here assigns the
 * fields, so unfilled ones read as null or 0.
 */
package com.obvanor.http_library.result.convince;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class ActiveCategoryResult extends BaseHttpResult {

    private List<ActiveCategory> data;

    public List<ActiveCategory> getData() {
        return data;
    }

    public static class ActiveCategory {

        private int categoryId;
        private String name;

        public int getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }
    }
}
