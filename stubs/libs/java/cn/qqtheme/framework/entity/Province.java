// Stand-in for the cn.qqtheme.framework AndroidPicker library (entity Province), written from the
// app's calls (AddressDataBinding, UserInfoView); only the members the app uses.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份：地址选择器的第一级，下挂城市列表。
 */
public class Province {

    private String areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public Province(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getName() {
        return areaName;
    }

    /**
     * 可直接 add，构造后即非空。
     */
    public List<City> getCities() {
        return cities;
    }
}
