// Stand-in for the cn.qqtheme.framework AndroidPicker library (entity County), written from the
// app's calls (AddressDataBinding, UserInfoView); only the members the app uses.
package cn.qqtheme.framework.entity;

/**
 * 区县：地址选择器的第三级，记住所属城市。
 */
public class County {

    private String areaId;
    private String areaName;
    private String cityId;

    public County(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getName() {
        return areaName;
    }
}
