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

    public static class ServiceItem {

        private int affairsId;
        private String title;
        private String logo;
        private String description;

        public int getAffairsId() {
            return affairsId;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getDescription() {
            return description;
        }
    }
}
