/*
 * Response grouping services by category: each category has a name and a list in its affairs
 * field, whose items are ServiceItem, an empty subclass taking every field and getter from
 * AffairFunctionResult.AffairFunction.
 */
package com.obvanor.http_library.result.service;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class ServiceAllResult extends BaseHttpResult {

    private List<ServiceCategory> data;

    public List<ServiceCategory> getData() {
        return data;
    }

    public static class ServiceCategory {

        private String categoryName;
        private List<ServiceItem> affairs;

        public String getCategoryName() {
            return categoryName;
        }

        public List<ServiceItem> getAffairs() {
            return affairs;
        }
    }

    /**
     * 与 affairs/list.json 的事项同一结构
     */
    public static class ServiceItem extends AffairFunctionResult.AffairFunction {
    }
}
