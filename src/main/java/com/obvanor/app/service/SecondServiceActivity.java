/*
 * Second-level service list: it requests the functions under the service id from the intent
 * through AffairFunctionRequest, shows them in SecondServiceView, and routes a chosen function to
 * its page by id. The isGovernment extra only reaches the view's constructor. Failures are shown
 * as a toast of the server message.
 */
package com.obvanor.app.service;

import android.content.Intent;
import android.os.Bundle;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.net.service.AffairFunctionRequest;
import com.obvanor.app.service.bean.AffairFunctionData;
import com.obvanor.app.service.view.SecondServiceView;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.http_library.base.BaseHttpRequest;

import java.util.List;

/**
 * function : 第二级服务列表页面
 */

public class SecondServiceActivity extends TitleActivity implements SecondServiceView.ISecondServiceView {
    private SecondServiceView mView;
    public final static String KEY_IS_GOVERNMENT = "is.government";
    private boolean isGovernment;
    public static final String KEY_SERVICE_ID = "service.id";
    public int id;
    private AffairFunctionRequest mGovernmentRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_second_service);
        // initData issues the request before initView assigns mView, so onSuccess relies on the
        // result arriving after onCreate has returned.
        initData();
        initView();
    }

    private void initData() {
        // A missing extra gives 0, which is still sent as the id.
        id = getIntent().getIntExtra(KEY_SERVICE_ID, 0);
        mGovernmentRequest = new AffairFunctionRequest(this);
        mGovernmentRequest.setListener(new BaseHttpRequest.IRequestListener<List<AffairFunctionData>>() {
            @Override
            public void onSuccess(List<AffairFunctionData> data) {
                mView.setData(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtil.show(msg);
            }
        });
        mGovernmentRequest.getFunction(id);
    }


    private void initView() {
        isGovernment = getIntent().getBooleanExtra(KEY_IS_GOVERNMENT, false);
        mView = new SecondServiceView(this, getWindow(), isGovernment);
        mView.setListener(this);
    }


    @Override
    public void entryDetail(AffairFunctionData data) {
        switch (data.getId()) {
            case 3://服务预约
                Intent intent = new Intent(this, ServiceAppointmentActivity.class);
                startActivity(intent);
                break;

            case 6://营业厅查询
                // SpotListActivity receives the id, which in this case is always 6.
                Intent spotListIntent = new Intent(this, SpotListActivity.class);
                spotListIntent.putExtra(SpotListActivity.KEY_ID, data.getId());
                startActivity(spotListIntent);
                break;

            // 22 and 23 open the same activity, which tells them apart by the id passed here.
            case 22:// 养老
                Intent payIntent = new Intent(this, OldFeePayActivity.class);
                payIntent.putExtra(OldFeePayActivity.KEY_AFFAIR_ID, data.getId());
                startActivity(payIntent);
                break;

            case 23:// 缴费
                Intent medicalIntent = new Intent(this, OldFeePayActivity.class);
                medicalIntent.putExtra(OldFeePayActivity.KEY_AFFAIR_ID, data.getId());
                startActivity(medicalIntent);
                break;

            // Passes the id 24 on, which matches CommunityNavigationActivity's default.
            case 24:
                Intent communityNavigationIntent = new Intent(this, CommunityNavigationActivity.class);
                communityNavigationIntent.putExtra(CommunityNavigationActivity.KEY_AFFAIR_ID, data.getId());
                startActivity(communityNavigationIntent);
                break;
            default:
                Intent articleIntent = new Intent(this, ServiceArticleActivity.class);
                articleIntent.putExtra(ServiceArticleActivity.KEY_AFFAIR_ID, data.getId());
                articleIntent.putExtra(ServiceArticleActivity.KEY_AFFAIR_TITLE, data.getName());
                startActivity(articleIntent);
                break;
        }

    }
}
