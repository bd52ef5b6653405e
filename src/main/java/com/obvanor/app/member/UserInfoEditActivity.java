/*
 * Drives a profile-editing screen: onCreate sets the layout and title, builds a UserInfoView that
 * reports avatar taps back through chooseAvatar, then creates a UserDetailGetter and starts
 * loading the profile and the address list. Getter callbacks push loaded or saved data into the
 * view and show toasts for upload success, save success and any failure. The save menu item reads
 * the edited data out of the view and hands it to the getter. Avatar picking previews the chosen
 * image and uploads its file path.
 */
package com.obvanor.app.member;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Menu;
import android.view.MenuItem;

import cn.qqtheme.framework.entity.Province;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.member.bean.UserDetailData;
import com.obvanor.app.member.model.UserDetailGetter;
import com.obvanor.app.member.view.UserInfoView;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.app.view.dialog.AbsSelectPicDialogFragment;
import com.obvanor.app.view.dialog.AvatarChoseFragment;
import com.obvanor.http_library.result.member.UploadAvatarResult;

import java.util.ArrayList;
import java.util.List;

public class UserInfoEditActivity extends TitleActivity implements UserInfoView.UserInfoViewListener {

    private UserInfoView mView;
    private UserDetailGetter mDataGetter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_user_info_edit);
        setMidTitle("编辑个人信息");
        // initView must run first: the getter's callbacks write into mView, and initData fires
        // requests whose replies would otherwise reach a null view.
        initView();
        initData();
    }


    private void initData() {
        mDataGetter = new UserDetailGetter(this);
        mDataGetter.setListener(new UserDetailGetter.UserDetailGetterListener() {
            @Override
            public void getUserDetailInfo(UserDetailData data) {
                mView.setData(data);
            }

            @Override
            public void getAddressData(ArrayList<Province> data) {
                mView.setAddressData(data);
            }

            @Override
            public void uploadAvatarSuccess(UploadAvatarResult data) {
                ToastUtil.show("头像上传成功!");
            }

            @Override
            public void savePersonalInfoSuccess(UserDetailData data) {
                // The view is refreshed with the data the save returns, not with what was sent.
                mView.setData(data);
                ToastUtil.show("个人信息保存成功!");
            }

            @Override
            public void onFailed(String msg, int type) {
                // The type code is ignored here; every failure is shown as its message alone.
                ToastUtil.show(msg);
            }
        });
        mDataGetter.request();
    }

    private void initView() {
        mView = new UserInfoView(this, getWindow());
        mView.setListener(this);

        List<String> data = new ArrayList<>();
        data.add("音乐");
        data.add("打篮球");
        data.add("打羽毛球");
        data.add("看电视");
        data.add("游泳");
        data.add("读书");
        data.add("美术");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.user_info_save_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.save_user_info:
                savePersonalInfo();
                break;
        }

        // After the save is started, the item still falls through to the superclass, and the
        // superclass's result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 保存个人信息
     */
    private void savePersonalInfo() {
        // Whatever the fields hold at the moment of the tap is what gets sent.
        UserDetailData data = mView.getData();
        mDataGetter.savePersonalInfo(data);
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String path) {
        mDataGetter.uploadAvatar(path);
    }

    /**
     * 选择头像
     */
    @Override
    public void chooseAvatar() {
        final AbsSelectPicDialogFragment fragment = AvatarChoseFragment.instance();
        fragment.setOnPictureSelectedListener(new AbsSelectPicDialogFragment.IPictureSelected() {
            @Override
            public void complete(DialogFragment dialog, String path, String uri) {
                if (fragment != null) {
                    fragment.dismiss();
                }
                // The uri gives an immediate preview and the path is what gets uploaded. The
                // preview stays even if the upload later fails.
                mView.setAvatar(uri);
                uploadAvatar(path);
            }
        });
        fragment.show(getSupportFragmentManager(), "chooseAvatar");
    }
}
