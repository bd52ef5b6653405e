/*
 * Converts a user-detail server result into the app's UserDetailData bean by copying each field of
 * the result's data object onto a new bean. UserDetailRequest and SavePersonalInfoRequest each
 * build one per successful response and call getUiData on it. Each call to getUiData returns a new
 * bean.
 */
package com.obvanor.app.net.member;

import android.content.Context;

import com.obvanor.app.member.bean.UserDetailData;
import com.obvanor.http_library.interfaces.IUiDataBinding;
import com.obvanor.http_library.result.member.UserDetailResult;

public class UserDetailDataBinding implements IUiDataBinding<UserDetailData, UserDetailResult> {
    private Context context;
    private UserDetailResult mResult;

    public UserDetailDataBinding(Context context, UserDetailResult mResult) {
        this.context = context;
        this.mResult = mResult;
    }

    @Override
    public UserDetailData getUiData() {
        UserDetailData uiData = new UserDetailData();
        // mResult and its data object must both be non-null, otherwise this throws a
        // NullPointerException. Several server names differ from the bean's names: sex becomes
        // gender, address_id and hometown_id become addressId and hometownId, and political_visage
        // becomes politicStatus.
        UserDetailResult.UserDetail httpData = mResult.getData();
        uiData.setUserId(httpData.getUserId());
        uiData.setName(httpData.getName());
        uiData.setGender(httpData.getSex());
        uiData.setBirthday(httpData.getBirthday());
        uiData.setAge(httpData.getAge());
        uiData.setConstel(httpData.getConstel());
        uiData.setSignature(httpData.getSignature());
        uiData.setAvatar(httpData.getAvatar());
        uiData.setPhone(httpData.getPhone());
        uiData.setEmail(httpData.getEmail());
        uiData.setAddressId(httpData.getAddress_id());
        uiData.setAddressName(httpData.getAddressName());
        uiData.setHometownId(httpData.getHometown_id());
        uiData.setHometownName(httpData.getHometownName());
        uiData.setBloodType(httpData.getBloodType());
        uiData.setSchool(httpData.getSchool());
        uiData.setMajor(httpData.getMajor());
        uiData.setJob(httpData.getJob());
        uiData.setIntroduce(httpData.getIntroduce());
        uiData.setPoliticStatus(httpData.getPolitical_visage());
        return uiData;
    }
}
