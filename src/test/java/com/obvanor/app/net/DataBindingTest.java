/*
 * Checks how each DataBinding turns a wire result into UI data in two ways: by awaiting a real
 * request against the test server, and by building a binding straight from JSON parsed with Gson
 * into the result class. The tree helper flattens the province, city and county lists into one
 * string, so a single assertEquals covers level order, ids and names at once. Sparse and data-less
 * JSON show what a binding gives when a level or the whole data list is absent: an empty list that
 * can still be iterated.
 */
package com.obvanor.app.net;

import android.content.Context;

import com.google.gson.Gson;
import com.obvanor.app.JobTestBase;
import com.obvanor.app.base.BaseApplication;
import com.obvanor.app.member.bean.UserDetailData;
import com.obvanor.app.net.address.AddressDataBinding;
import com.obvanor.app.net.address.AddressListRequest;
import com.obvanor.app.net.ads.AdsDataBinding;
import com.obvanor.app.net.ads.AdsRequest;
import com.obvanor.app.net.member.UserDetailDataBinding;
import com.obvanor.app.net.service.AffairFunctionDataBinding;
import com.obvanor.app.net.service.AffairFunctionRequest;
import com.obvanor.app.service.bean.AdsData;
import com.obvanor.app.service.bean.AffairFunctionData;
import com.obvanor.http_library.result.address.AddressListResult;
import com.obvanor.http_library.result.ads.AdsResult;
import com.obvanor.http_library.result.member.UserDetailResult;
import com.obvanor.http_library.result.service.AffairFunctionResult;

import org.junit.Test;

import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The DataBinding rules: the region tree, ads by sort, affairs and the user detail mapped from the wire. */
public class DataBindingTest extends JobTestBase {

    /**
     * The application context that every request and binding built here is given.
     */
    private static Context context() {
        return BaseApplication.getAppContext();
    }

    /**
     * Builds a result object from a JSON string without the network, so a binding can be fed cases
     * the test server does not produce.
     */
    private static <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Expected image URL: the server's base URL, then img/, the name and .png; for example
     * img("ad2") ends in img/ad2.png, so the binding must hand back the full URL the server
     * builds.
     */
    private static String img(String name) {
        return server.getBaseUrl() + "img/" + name + ".png";
    }

    /** id+name of each level: province[city(county county )...]... */
    private static String tree(List<Province> provinces) {
        StringBuilder s = new StringBuilder();
        // For example, a city without counties gives 1203海岛市(), and a province without cities
        // gives 13西岭省[].
        for (Province p : provinces) {
            s.append(p.getAreaId()).append(p.getName()).append('[');
            for (City c : p.getCities()) {
                s.append(c.getAreaId()).append(c.getName()).append('(');
                // Every county is followed by a space, so a city's closing parenthesis follows a
                // space unless the city has no counties.
                for (County k : c.getCounties()) {
                    s.append(k.getAreaId()).append(k.getName()).append(' ');
                }
                s.append(')');
            }
            s.append(']');
        }
        return s.toString();
    }

    @Test
    public void addressTreeKeepsLevelsIdsAndNames() {
        // Expected tree from the test server: two provinces, with the second province's city 1203
        // having no counties, so an empty lower level also survives the request path.
        assertEquals("11北江省[1101北城市(110101北城区 110102南湖区 )1102临江市(110201江东区 110202江西区 )]"
                        + "12东海省[1201海州市(120101海城区 120102港口区 )1202云山市(120201云中区 120202山南区 )1203海岛市()]",
                tree(await(new AddressListRequest(context()), AddressListRequest::getAddressList)));

        // Province 13 has no mList key at all, and city 1401 has none either; the binding must
        // turn each missing child list into an empty one, or tree would fail while iterating it.
        AddressListResult sparse = parse("{\"code\":200,\"data\":[{\"addessId\":13,\"name\":\"西岭省\"},"
                + "{\"addessId\":14,\"name\":\"南山省\",\"mList\":[{\"addessId\":1401,\"name\":\"南山市\"}]}]}",
                AddressListResult.class);
        assertEquals("13西岭省[]14南山省[1401南山市()]", tree(new AddressDataBinding(context(), sparse).getUiData()));
    }

    @Test
    public void adsComeSortedBySort() {
        // The expected order ad2, ad3, ad1 follows the sort values the server gives, not the image
        // names.
        List<AdsData> ads = await(new AdsRequest(context()), r -> r.getAdsList(1, 1));
        assertEquals(3, ads.size());
        assertEquals(img("ad2") + img("ad3") + img("ad1"), ads.get(0).getImg() + ads.get(1).getImg() + ads.get(2).getImg());

        // Two ads share sort 2, with b before c in the JSON; the expected abc shows an ascending
        // sort that keeps equal entries in their input order, with a (sort 1) first.
        AdsResult tie = parse("{\"code\":200,\"data\":[{\"img\":\"b\",\"sort\":2},{\"img\":\"a\",\"sort\":1},"
                + "{\"img\":\"c\",\"sort\":2}]}", AdsResult.class);
        StringBuilder order = new StringBuilder();
        for (AdsData ad : new AdsDataBinding(context(), tie).getUiData()) {
            order.append(ad.getImg());
        }
        assertEquals("abc", order.toString());
    }

    @Test
    public void affairsMapIdNameLogoAndDescription() {
        // The expected ids 3, 24, 6, 9 are not ascending, so the binding must not reorder the
        // affairs by id.
        List<AffairFunctionData> affairs = await(new AffairFunctionRequest(context()), r -> r.getFunction(4));
        StringBuilder s = new StringBuilder();
        for (AffairFunctionData a : affairs) {
            s.append(a.getId()).append(a.getName()).append(' ');
        }
        assertEquals("3服务预约 24社区导航 6景点推荐 9图书借阅 ", s.toString());
        // Index 1 is affair 24, so its logo URL and description are compared with the server's
        // data.
        assertEquals(img("af24"), affairs.get(1).getLogo());
        assertEquals("查找附近的社区服务站", affairs.get(1).getDescription());
        // Another type gives another list: the first affair of type 5 is 22.
        assertEquals(22, await(new AffairFunctionRequest(context()), r -> r.getFunction(5)).get(0).getId());
    }

    @Test
    public void listsWithoutDataAreEmpty() {
        // A success code with no data key: each binding must give an empty list rather than null
        // or an exception.
        String empty = "{\"code\":200,\"message\":\"成功\"}";
        assertTrue(new AddressDataBinding(context(), parse(empty, AddressListResult.class)).getUiData().isEmpty());
        assertTrue(new AdsDataBinding(context(), parse(empty, AdsResult.class)).getUiData().isEmpty());
        assertTrue(new AffairFunctionDataBinding(context(), parse(empty, AffairFunctionResult.class)).getUiData().isEmpty());
    }

    @Test
    public void userDetailMapsEveryWireField() {
        // Every field has a distinct value, including the snake_case keys address_id, hometown_id
        // and political_visage, so a key mapped to the wrong field shows up as a wrong or missing
        // value.
        UserDetailResult result = parse("{\"code\":200,\"data\":{\"userId\":7,\"name\":\"王五\",\"sex\":2,"
                + "\"birthday\":\"1990-03-07\",\"age\":35,\"constel\":\"双鱼座\",\"signature\":\"你好\","
                + "\"avatar\":\"http://127.0.0.1/a.jpg\",\"phone\":\"13900020009\",\"email\":\"w@example.com\","
                + "\"address_id\":120102,\"addressName\":\"东海省海州市港口区\",\"hometown_id\":110201,"
                + "\"hometownName\":\"北江省临江市江东区\",\"bloodType\":3,\"school\":\"北城大学\",\"major\":\"数学\","
                + "\"job\":\"教师\",\"introduce\":\"简介\",\"political_visage\":2}}", UserDetailResult.class);
        UserDetailData d = new UserDetailDataBinding(context(), result).getUiData();
        // Fields are joined with a bar so a failure shows which field went wrong; sex 2 must come
        // through as gender 2 unchanged.
        assertEquals("王五|2|1990-03-07|35|你好|http://127.0.0.1/a.jpg|13900020009|w@example.com",
                d.getName() + "|" + d.getGender() + "|" + d.getBirthday() + "|" + d.getAge() + "|" + d.getSignature()
                        + "|" + d.getAvatar() + "|" + d.getPhone() + "|" + d.getEmail());
        // Each id is concatenated directly with its name, for example 120102 followed by its
        // address; political_visage 2 must land in getPoliticStatus and bloodType 3 in
        // getBloodType.
        assertEquals("120102东海省海州市港口区|110201北江省临江市江东区|3|2",
                d.getAddressId() + d.getAddressName() + "|" + d.getHometownId() + d.getHometownName() + "|"
                        + d.getBloodType() + "|" + d.getPoliticStatus());
        assertEquals("北城大学|数学|教师|简介",
                d.getSchool() + "|" + d.getMajor() + "|" + d.getJob() + "|" + d.getIntroduce());
    }
}
