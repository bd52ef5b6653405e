/*
 * Response for titled sections, each holding a list typed as
 * ConvinceFunctionResult.ConvinceFunction, so any change to that class also changes these entries.
 * ConvinceJobsTest reads one such section's title and function names.
 */
package com.obvanor.http_library.result.convince;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class FindResult extends BaseHttpResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * 每一项与便民功能相同：conveId、title、logo
         */
        private List<ConvinceFunctionResult.ConvinceFunction> finds;

        public String getTitle() {
            return title;
        }

        public List<ConvinceFunctionResult.ConvinceFunction> getFinds() {
            return finds;
        }
    }
}
