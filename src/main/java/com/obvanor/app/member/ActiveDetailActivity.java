/*
 * Reads an activity id from the launching intent and requests that activity's details, showing the
 * server message as a toast on failure.
 */
package com.obvanor.app.member;

import android.os.Bundle;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.net.convince.ActiveDetailRequest;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.convince.ActiveDetailResult;

/**
 *  活动详情
 */
public class ActiveDetailActivity extends TitleActivity {

    /**
     * Key under which callers must put the activity id as an int extra.
     */
    public static final String KEY_ACTIVE_ID = "active_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_active_detail);
        setMidTitle("活动详情");

        initData();
    }

    private void initData() {
        // Without the extra the id defaults to 0, and the request is still sent with 0.
        int activeId = getIntent().getIntExtra(KEY_ACTIVE_ID, 0);
        ActiveDetailRequest request = new ActiveDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ActiveDetailResult>() {
            @Override
            public void onSuccess(ActiveDetailResult data) {

            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtil.show(msg);
            }
        });
        request.getActiveDetail(activeId);
    }
}
