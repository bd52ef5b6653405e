/*
 * Holds a three-level address tree: a list of provinces, each with cities, each with counties, and
 * every node carries an int id and a name. The nested classes are inner, not static, so each
 * instance needs an enclosing AddressListData, as in new AddressListData().new Province().
 */
package com.obvanor.app.member.bean;

import java.util.List;

public class AddressListData {

    /**
     * This is null until setData is called; getData returns this same list without copying.
     */
    private List<Province> provinces;

    public List<Province> getData() {
        return provinces;
    }

    public void setData(List<Province> data) {
        this.provinces = data;
    }

    /**
     * 省
     */
    public class Province {
        private int addessId;
        private String name;
        private List<City> citys;

        public int getAddessId() {
            return addessId;
        }

        public void setAddessId(int addessId) {
            this.addessId = addessId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns this province's city list, the next level down.
         */
        public List<City> getmList() {
            return citys;
        }

        public void setmList(List<City> mList) {
            this.citys = mList;
        }
    }

    /**
     * 市区街道
     */
    public class City {
        private int addessId;
        private String name;
        private List<County> counties;

        public int getAddessId() {
            return addessId;
        }

        public void setAddessId(int addessId) {
            this.addessId = addessId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns this city's county list, the level below.
         */
        public List<County> getmList() {
            return counties;
        }

        public void setmList(List<County> mList) {
            this.counties = mList;
        }
    }

    /**
     * 县
     */
    public class County {
        private int addessId;
        private String name;

        public int getAddessId() {
            return addessId;
        }

        public void setAddessId(int addessId) {
            this.addessId = addessId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
