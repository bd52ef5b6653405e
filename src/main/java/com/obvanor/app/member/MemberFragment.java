/*
 * The member tab. It inflates fragment_member, wraps the layout in a MemberView that reports
 * clicks back here, and then requests the current user's info. On success the UserInfo goes
 * straight into MemberView.setData; on failure the server message is shown as a toast. The request
 * runs again each time the view is recreated, for example when the fragment returns from the back
 * stack. An item click opens whatever Activity class the view supplies.
 */
package com.obvanor.app.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanor.app.R;
import com.obvanor.app.member.view.MemberView;
import com.obvanor.app.net.member.UserInfoRequest;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.member.UserResult;

/**
 * 会员中心
 */
public class MemberFragment extends Fragment implements MemberView.MemberClickListener {

    private MemberView mView;

    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first because the request callback writes into mView.
        mView = new MemberView(getContext(), view);
        mView.setListener(this);
        initData();
    }

    private void initData() {
        UserInfoRequest request = new UserInfoRequest(getContext());
        request.setListener(new BaseHttpRequest.IRequestListener<UserResult.UserInfo>() {
            @Override
            public void onSuccess(UserResult.UserInfo data) {
                mView.setData(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtil.show(msg);
            }
        });
        request.getUserInfo();
    }

    @Override
    public void onItemClick(Class clazz) {
        // clazz comes from MemberView and must be an Activity declared in the manifest; otherwise
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(getContext(), clazz));
    }
}
