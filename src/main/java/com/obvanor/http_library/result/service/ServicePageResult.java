/*
 * Response for a list of entries, each with image and title strings and an int type code; the
 * class only exposes getters and assigns nothing, so unfilled values read as null or 0.
 */
package com.obvanor.http_library.result.service;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class ServicePageResult extends BaseHttpResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String title;
        /**
         * int：二级页以 getIntExtra 读取，再作为 type 请求政务功能列表
         */
        private int type;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
