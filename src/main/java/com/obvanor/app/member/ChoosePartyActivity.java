package com.obvanor.app.member;

import android.os.Bundle;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.member.model.PartyDataGetter;
import com.obvanor.app.member.view.ChoosePartyView;
import com.obvanor.app.utils.ToastUtil;
import com.obvanor.http_library.result.party.PartyListResult;

/**
 * Lets the user pick a party branch. ChoosePartyView shows the list and reports the picked item
 * through chooseParty, and PartyDataGetter both loads the list and links the chosen branch. A
 * successful link shows a confirmation toast, and any failure shows the message.
 */
public class ChoosePartyActivity extends TitleActivity implements ChoosePartyView.IChoosePartyListener {

    private ChoosePartyView mView;
    private PartyDataGetter mDataGetter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_choose_party);
        setMidTitle("选择党支部");
        initView();
        // Must follow initView, because the list callback writes into mView as soon as the data
        // arrives.
        initGetter();
    }

    private void initGetter() {
        mDataGetter = new PartyDataGetter(this);
        mDataGetter.setListener(new PartyDataGetter.IPartyGetterListener() {
            @Override
            public void successPartyList(PartyListResult data) {
                mView.updateData(data);
            }

            @Override
            public void successRelative() {
                //选中党支部，关联成功
                ToastUtil.show("关联党支部成功！");
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.show(msg);
            }
        });
        mDataGetter.getPartyList();
    }

    private void initView() {
        mView = new ChoosePartyView(this, getWindow());
        mView.setListener(this);
    }

    /**
     * Only the item's party id is sent; the outcome comes back through successRelative or
     * onFailed.
     */
    @Override
    public void chooseParty(PartyListResult.DataBean dataBean) {
        //选中党支部
        mDataGetter.relativeParty(dataBean.getPartyId());
    }

}
