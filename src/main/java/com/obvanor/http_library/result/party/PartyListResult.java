/*
 * Response for a list of entries, each an int partyId, a name and an image string, with getters
 * only; unfilled fields read as null or 0.
 */
package com.obvanor.http_library.result.party;

import com.obvanor.http_library.base.BaseHttpResult;

import java.util.List;

public class PartyListResult extends BaseHttpResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int partyId;
        private String name;
        private String img;

        public int getPartyId() {
            return partyId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
