/*
 * Sends the profile request and, when an avatar path is given, the avatar upload, recording each
 * success in its own flag. Every success callback calls checkStatus, so whichever of the two
 * finishes last dismisses the progress dialog and reports completion. A failure forwards only its
 * message and drops the code. A null listener silently drops every outcome, so set it before
 * calling createCard.
 */
package com.obvanor.app.login.model;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.obvanor.app.net.login.SetInitInfoRequest;
import com.obvanor.app.net.member.UploadAvatarRequest;
import com.obvanor.app.utils.DialogUtils;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.member.LoginResult;
import com.obvanor.http_library.result.member.UploadAvatarResult;

/**
 * Creates a card by sending the profile request and, when a path is given, an avatar upload. The
 * listener's createSuccess fires once both have succeeded; a failure of either goes to onFailed.
 */
public class CreateCardGetter {

    private Context context;
    private UploadAvatarRequest avatarRequest;
    private SetInitInfoRequest initInfoRequest;
    private ProgressDialog mDialog;
    /**
     * Success flags that are only ever set to true here and never cleared, so a later createCard
     * call starts with the values left by the previous one.
     */
    private boolean isInfoSuccess;
    private boolean isAvatarSuccess;

    private CreateCardListener listener;

    public void setListener(CreateCardListener listener) {
        this.listener = listener;
    }

    public CreateCardGetter(Context context) {
        this.context = context;
        initRequest();
        mDialog = DialogUtils.getProgressDialog(context, false);
    }

    private void initRequest() {
        initInfoRequest = new SetInitInfoRequest(context);
        initInfoRequest.setListener(new BaseHttpRequest.IRequestListener<LoginResult>() {
            @Override
            public void onSuccess(LoginResult data) {
                isInfoSuccess = true;
                checkStatus();
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailed(msg);
                }
            }
        });
        avatarRequest = new UploadAvatarRequest(context);
        avatarRequest.setListener(new BaseHttpRequest.IRequestListener<UploadAvatarResult>() {
            @Override
            public void onSuccess(UploadAvatarResult data) {
                isAvatarSuccess = true;
                checkStatus();
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onFailed(msg);
                }
            }
        });
    }

    /**
     * Requires both flags and is called from each success callback, so the first arrival has no
     * effect and the second hides the dialog before notifying the listener.
     */
    private void checkStatus() {
        if (isAvatarSuccess && isInfoSuccess) {
            hideDialog();
            if (listener != null) {
                listener.createSuccess();
            }
        }
    }

    public void createCard(String nickName, int gender, String signature, String path,int politicStatus) {
        initInfoRequest.createCard(nickName, gender, signature,politicStatus);
        // TextUtils.isEmpty treats null and "" alike: with no path no upload is sent and the
        // avatar step counts as done, so checkStatus waits only on the profile request.
        if (!TextUtils.isEmpty(path)) {
            avatarRequest.uploadAvatar(path);
        } else {
            isAvatarSuccess = true;
        }
    }

    private void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface CreateCardListener {
        void createSuccess();
        void onFailed(String msg);
    }

}
