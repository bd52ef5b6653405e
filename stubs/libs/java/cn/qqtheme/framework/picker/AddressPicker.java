// Stand-in for the cn.qqtheme.framework AndroidPicker library (AddressPicker), written from the
// app's calls (UserInfoView); only the members the app uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * 省 → 市 → 区县 三级地址选择：依次弹出三个列表对话框。
 * 某城市没有区县时，回调的区县为 null；某省没有城市时，城市和区县都为 null。
 */
public class AddressPicker {

    private Activity activity;
    private ArrayList<Province> provinces;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * The stub asks in up to three list dialogs in a row and stops early at a level with no
     * entries. The AndroidPicker AddressPicker shows all levels as linked wheels in one bottom
     * popup and reports the choice from its confirm button.
     */
    public void show() {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pickCity(provinces.get(which));
                    }
                })
                .show();
    }

    private void pickCity(final Province province) {
        final List<City> cities = province.getCities();
        if (cities.isEmpty()) {
            picked(province, null, null);
            return;
        }
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(province.getName())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pickCounty(province, cities.get(which));
                    }
                })
                .show();
    }

    private void pickCounty(final Province province, final City city) {
        final List<County> counties = city.getCounties();
        if (counties.isEmpty()) {
            picked(province, city, null);
            return;
        }
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(province.getName() + city.getName())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picked(province, city, counties.get(which));
                    }
                })
                .show();
    }

    private void picked(Province province, City city, County county) {
        if (listener != null) {
            listener.onAddressPicked(province, city, county);
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
