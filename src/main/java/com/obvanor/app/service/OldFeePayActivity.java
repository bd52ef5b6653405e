/*
 * Fee payment page shared by pension and medical insurance. The affair id from the intent picks
 * the title and pay type, the article for that id is loaded into OldFeePayView, and confirming
 * forwards the same id to ConfirmPayActivity.
 */
package com.obvanor.app.service;

import android.content.Intent;
import android.os.Bundle;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.net.service.ServiceArticleRequest;
import com.obvanor.app.service.bean.PayType;
import com.obvanor.app.service.view.OldFeePayView;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.service.ServiceArticleResult;

public class OldFeePayActivity extends TitleActivity implements OldFeePayView.OnPaymentListener {
    public static final String KEY_AFFAIR_ID = "article_id";
    private OldFeePayView mView;
    private int affairId;
    private PayType payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_old_fee_pay);
        // Only 22 and 23 are handled. For any other id, including the default 0, no title is set
        // here and payType stays null, while the article request still runs.
        affairId = getIntent().getIntExtra(KEY_AFFAIR_ID, 0);
        if (affairId == 22) {
            setMidTitle("养老收费");
            payType = PayType.OLD_FEE;
        }
        if (affairId == 23) {
            setMidTitle("医疗保险收费");
            payType = PayType.MEDICAL_FEE;
        }
        initView();
        initData();
    }


    private void initData(){
        ServiceArticleRequest request = new ServiceArticleRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceArticleResult>() {
            @Override
            public void onSuccess(ServiceArticleResult data) {
                mView.setData(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtil.show(msg);
            }
        });
        request.getServiceArticle(affairId);
    }


    private void initView() {
        mView = new OldFeePayView(this, this.getWindow());
        mView.setListener(this);
    }

    @Override
    public void confirmPay() {
        Intent intent = new Intent(this, ConfirmPayActivity.class);
        // The affair id is reused as ConfirmPayActivity's type, so 22 there again maps to OLD_FEE
        // and 23 to MEDICAL_FEE.
        intent.putExtra(ConfirmPayActivity.KEY_TYPE, affairId);
        startActivity(intent);
    }


}
