/*
 * Converts an address-list HTTP result into the picker library's Province, City and County tree,
 * so the request's success callback can hand ready-to-show data to its listener. Each numeric id
 * becomes a string, and each city and county records its parent's id.
 */
package com.obvanor.app.net.address;

import android.content.Context;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.obvanor.http_library.interfaces.IUiDataBinding;
import com.obvanor.http_library.result.address.AddressListResult;

import java.util.ArrayList;
import java.util.List;

public class AddressDataBinding implements IUiDataBinding<ArrayList<Province>, AddressListResult> {

    private Context context;
    private AddressListResult mResult;

    public AddressDataBinding(Context context, AddressListResult result) {
        this.context = context;
        mResult = result;
    }

    @Override
    public ArrayList<Province> getUiData() {
        ArrayList<Province> data = new ArrayList<>();

        List<AddressListResult.Province> httpData = mResult.getData();

        if (httpData != null && httpData.size() > 0) {
            for (AddressListResult.Province httpProvince : httpData) {
                // Ids are turned into strings by concatenation, e.g. an id of 11 becomes "11";
                // that same string is later stored as each of this province's cities' province id.
                Province province = new Province("" + httpProvince.getAddessId(), httpProvince.getName());

                List<AddressListResult.City> httpCities = httpProvince.getmList();
                if (httpCities != null && httpCities.size() > 0) {
                    for (AddressListResult.City httpCity : httpCities) {
                        City city = new City("" + httpCity.getAddessId(), httpCity.getName());
                        city.setProvinceId(province.getAreaId());

                        List<AddressListResult.County> httpCounties = httpCity.getmList();
                        if (httpCounties != null && httpCounties.size() > 0) {
                            for (AddressListResult.County httpCounty : httpCounties) {
                                County county = new County("" + httpCounty.getAddessId(), httpCounty.getName());
                                county.setCityId(city.getAreaId());
                                county.setAreaId("" + httpCounty.getAddessId());
                                city.getCounties().add(county);
                            }
                        }
                        province.getCities().add(city);
                    }
                }
                data.add(province);
            }
        }

        return data;
    }
}
