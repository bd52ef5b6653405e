/*
 * Holds a server response whose data is a list of entries, each with an id, a title and a logo
 * string, plus one extra int field.
 */
package com.obvanor.http_library.result.convince;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class ConvinceFunctionResult extends BaseHttpResult {

    private List<ConvinceFunction> data;

    public List<ConvinceFunction> getData() {
        return data;
    }

    public void setData(List<ConvinceFunction> data) {
        this.data = data;
    }

    /**
     * As an int, dataReserve1 is 0 until it is set, so a zero cannot tell a missing value from a
     * real zero.
     */
    private int dataReserve1;

    public int getDataReserve1() {
        return dataReserve1;
    }

    public void setDataReserve1(int dataReserve1) {
        this.dataReserve1 = dataReserve1;
    }

    /**
     * Because this is a non-static inner class, each entry belongs to an enclosing
     * ConvinceFunctionResult and cannot be created without one.
     */
    public class ConvinceFunction {

        private int conveId;
        private String title;
        private String logo;

        public int getConveId() {
            return conveId;
        }

        public void setConveId(int conveId) {
            this.conveId = conveId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
