/*
 * Reuses the article detail page of ConvinceArticleDetailActivity and replaces only its data
 * source with the service article detail request.
 */
package com.obvanor.app.service;

import com.obvanor.app.convince.ConvinceArticleDetailActivity;
import com.obvanor.app.net.service.ServiceArticleDetailRequest;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.service.ServiceArticleDetailResult;

public class ServiceArticleDetailActivity extends ConvinceArticleDetailActivity {

    @Override
    protected void initData() {
        ServiceArticleDetailRequest request = new ServiceArticleDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceArticleDetailResult>() {
            @Override
            public void onSuccess(ServiceArticleDetailResult data) {
                mView.setData(data);
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        request.getArticleDetail(articleId);
    }
}
