// Stand-in for the cn.qqtheme.framework AndroidPicker library (entity City), written from the
// app's calls (AddressDataBinding, UserInfoView); only the members the app uses.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市：地址选择器的第二级，记住所属省份，下挂区县列表。
 */
public class City {

    private String areaId;
    private String areaName;
    private String provinceId;
    private List<County> counties = new ArrayList<>();

    public City(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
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
    public List<County> getCounties() {
        return counties;
    }
}
