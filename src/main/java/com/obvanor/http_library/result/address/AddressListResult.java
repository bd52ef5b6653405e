/*
 * Response body of the address list request: a list of provinces, where each province holds cities
 * and each city holds counties. The JSON converter fills the private fields, and only getters are
 * exposed. Field names match the server's keys, so renaming addessId or mList changes which keys
 * are read.
 */
package com.obvanor.http_library.result.address;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

/**
 * 省市区三级地址树；字段名即服务端的键名（addessId、mList）
 */
public class AddressListResult extends BaseHttpResult {

    /**
     * Gson leaves a list null when its key is absent from the JSON, so this and the nested lists
     * can be null.
     */
    private List<Province> data;

    public List<Province> getData() {
        return data;
    }

    public static class Province {

        private int addessId;
        private String name;
        private List<City> mList;

        public int getAddessId() {
            return addessId;
        }

        public String getName() {
            return name;
        }

        public List<City> getmList() {
            return mList;
        }
    }

    public static class City {

        private int addessId;
        private String name;
        private List<County> mList;

        public int getAddessId() {
            return addessId;
        }

        public String getName() {
            return name;
        }

        public List<County> getmList() {
            return mList;
        }
    }

    /**
     * The leaf level of the tree, which holds no further list.
     */
    public static class County {

        private int addessId;
        private String name;

        public int getAddessId() {
            return addessId;
        }

        public String getName() {
            return name;
        }
    }
}
