/*
 * Owns the four profile requests plus one progress dialog, and turns their replies into calls on a
 * single listener. The constructor wires every callback, so request, uploadAvatar and
 * savePersonalInfo only start calls. request loads profile and address data with no dialog. Upload
 * and save show the dialog first, and their callbacks hide it on both success and failure before
 * notifying. Failures carry a type: 0 for the profile load, 1 for the address load, and the
 * request's own code for upload and save.
 */
package com.obvanor.app.member.model;

import android.app.ProgressDialog;
import android.content.Context;

import cn.qqtheme.framework.entity.Province;

import com.obvanor.app.member.bean.UserDetailData;
import com.obvanor.app.net.address.AddressListRequest;
import com.obvanor.app.net.member.SavePersonalInfoRequest;
import com.obvanor.app.net.member.UploadAvatarRequest;
import com.obvanor.app.net.member.UserDetailRequest;
import com.obvanor.app.utils.DialogUtils;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.member.UploadAvatarResult;

import java.util.ArrayList;

/**
 * 实现类似MVP的设计模式, 将所有的数据请求放在此处
 */
public class UserDetailGetter {

    private Context context;
    private UserDetailGetterListener listener;
    private UserDetailRequest mUserDetailRequest;
    private AddressListRequest mAddressRequest;
    private UploadAvatarRequest uploadAvatarRequest;
    private SavePersonalInfoRequest saveInfoRequest;
    /**
     * One dialog serves both upload and save, and whichever call starts last sets its message.
     */
    private ProgressDialog mDialog;
    public UserDetailGetter(Context context) {
        this.context = context;
        initRequest();
        mDialog = DialogUtils.getProgressDialog(context, false);
    }

    private void initRequest() {
        mUserDetailRequest = new UserDetailRequest(context);
        mUserDetailRequest.setListener(new BaseHttpRequest.IRequestListener<UserDetailData>() {
            @Override
            public void onSuccess(UserDetailData data) {
                if (listener != null) {
                    listener.getUserDetailInfo(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    // Fixed type 0 marks a profile-load failure; the request's code is not passed
                    // on.
                    listener.onFailed(msg, 0);
                }
            }
        });

        mAddressRequest = new AddressListRequest(context);
        mAddressRequest.setListener(new BaseHttpRequest.IRequestListener<ArrayList<Province>>() {
            @Override
            public void onSuccess(ArrayList<Province> data) {
                if (listener != null) {
                    listener.getAddressData(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    // Fixed type 1 marks an address-load failure.
                    listener.onFailed(msg, 1);
                }
            }
        });

        uploadAvatarRequest = new UploadAvatarRequest(context);
        uploadAvatarRequest.setListener(new BaseHttpRequest.IRequestListener<UploadAvatarResult>() {
            @Override
            public void onSuccess(UploadAvatarResult data) {
                // Hiding first means the dialog is gone before the listener reacts, on both
                // outcomes.
                hideDialog();
                if (listener != null) {
                    listener.uploadAvatarSuccess(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                hideDialog();
                if (listener != null) {
                    // Unlike the loads, the raw request code is forwarded as the type.
                    listener.onFailed(msg, code);
                }
            }
        });

        saveInfoRequest = new SavePersonalInfoRequest(context);
        saveInfoRequest.setListener(new BaseHttpRequest.IRequestListener<UserDetailData>() {
            @Override
            public void onSuccess(UserDetailData data) {
                hideDialog();
                if (listener != null) {
                    listener.savePersonalInfoSuccess(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                hideDialog();
                if (listener != null) {
                    listener.onFailed(msg, code);
                }
            }
        });
    }

    private void hideDialog() {
        // The isShowing check makes repeated hides harmless.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setListener(UserDetailGetterListener listener) {
        this.listener = listener;
    }

    /**
     * Starts both loads one after the other, and each reply goes to its own callback.
     */
    public void request(){
        mUserDetailRequest.getUserDetail();
        mAddressRequest.getAddressList();
    }

    public void uploadAvatar(String path) {
        // The message is set before show, so the dialog never appears with the text from the
        // previous call.
        mDialog.setMessage("头像上传中");
        mDialog.show();
        uploadAvatarRequest.uploadAvatar(path);
    }

    public void savePersonalInfo(UserDetailData data) {
        mDialog.setMessage("请稍后");
        mDialog.show();
        saveInfoRequest.savePersonalInfo(data);
    }

    /**
     * Address data arrives as the picker library's Province list, not the app's AddressListData.
     */
    public interface UserDetailGetterListener {
        void getUserDetailInfo(UserDetailData data);

        void getAddressData(ArrayList<Province> data);

        void uploadAvatarSuccess(UploadAvatarResult data);

        void savePersonalInfoSuccess(UserDetailData data);

        void onFailed(String msg, int type);
    }

}
