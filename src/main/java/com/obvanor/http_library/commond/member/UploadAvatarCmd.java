/*
 * Uploads an avatar as a two-part multipart request, with the getParams string as one part and the
 * image file as the other, then passes both to uploadAvatar.
 */
package com.obvanor.http_library.commond.member;

import android.content.Context;

import com.obvanor.http_library.base.BaseHttpCmd;
import com.obvanor.http_library.base.RequestParams;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UploadAvatarCmd extends BaseHttpCmd {

    public static final String KEY_ICON = "img1";

    public UploadAvatarCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        String anyParams = getParams();

        // The caller must store the file path in the out-params under img1; if this lookup returns
        // null, new File throws NullPointerException before any request is built.
        String path = params.getOutParams().get(KEY_ICON);
        RequestBody any = RequestBody.create(MultipartBody.FORM, anyParams);
        File file = new File(path);
        // 创建 RequestBody，即 binaryData
        RequestBody files = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // 文件部分的 key 为 img1
        MultipartBody.Part partFile = MultipartBody.Part.createFormData(KEY_ICON, file.getName(), files);

        return getApiService().uploadAvatar(any, partFile);
    }
}
