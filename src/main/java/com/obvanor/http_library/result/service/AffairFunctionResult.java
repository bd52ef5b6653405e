/*
 * Response for a list of functions, each an int affairsId, a title, a logo string and a
 * description. ServiceAllResult.ServiceItem extends AffairFunction, so any field added or renamed
 * here changes those items too.
 */
package com.obvanor.http_library.result.service;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class AffairFunctionResult extends BaseHttpResult {

    private List<AffairFunction> data;

    public List<AffairFunction> getData() {
        return data;
    }

    public static class AffairFunction {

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
