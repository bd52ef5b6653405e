/*
 * Lists the articles of one affair as community entries and starts map navigation for the entry
 * that is tapped. onCreate reads the affair id, builds the RecyclerView with
 * CommunityNavigationAdapter, and only then requests the articles, so the adapter already exists
 * when the response fills it. A tap reaches entryMap through onItemClick. entryMap shows a toast
 * when PackageUtils reports the map app missing, and otherwise launches that app with the article
 * title as the search keyword.
 */
package com.obvanor.app.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.obvanor.app.R;
import com.obvanor.app.base.TitleActivity;
import com.obvanor.app.common.adapter.CommonRecyclerAdapter;
import com.obvanor.app.net.service.ServiceArticleRequest;
import com.obvanor.app.service.adapter.CommunityNavigationAdapter;
import com.obvanor.app.service.bean.CommunityInfoBean;
import com.obvanor.app.utils.PackageUtils;
import com.obvanor.http_library.base.BaseHttpRequest;
import com.obvanor.http_library.result.service.ServiceArticleResult;

import java.util.ArrayList;
import java.util.List;

/**
 * function : 社区导航
 */

public class CommunityNavigationActivity extends TitleActivity implements CommonRecyclerAdapter.OnItemClickListener<ServiceArticleResult.ServiceArticle> {
    /**
     * Has the same string value as ServiceArticleActivity.KEY_AFFAIR_ID, so either class's
     * constant can be used to put the id.
     */
    public static final String KEY_AFFAIR_ID = "affair_id";
    private CommunityNavigationAdapter mAdapter;
    private int affairId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_community_navigation);
        // Defaults to 24, the id that SecondServiceActivity routes to this page, so a launch
        // without the extra still loads that affair.
        affairId = getIntent().getIntExtra(KEY_AFFAIR_ID, 24);
        initView();
        initData();
        setMidTitle("社区导航");
    }


    private void initData() {
        List<CommunityInfoBean> datas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CommunityInfoBean data = new CommunityInfoBean();
            data.setAddress("上海市浦东新区新德西路99弄");
            data.setName("顺馨佳园小区");
            data.setPicPath("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1496928292&di=a2233ddae6b10e26a81b6de6eecdbbed&imgtype=jpg&er=1&src=http%3A%2F%2Fnpic7.fangtoo.com%2Fcn%2Fzixun%2Fzh-chs%2F2017-05%2F24%2F20cc68e8112d4afba1de3cc210598f75.jpg");
            datas.add(data);
        }
        // The adapter's rows come only from data.getData() of this response.
        ServiceArticleRequest request = new ServiceArticleRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceArticleResult>() {
            @Override
            public void onSuccess(ServiceArticleResult data) {
                mAdapter.setData(data.getData());
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        request.getServiceArticle(affairId);

    }

    private void initView() {
        RecyclerView recyclerView= findViewById(R.id.community_navigation_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommunityNavigationAdapter(this);
        mAdapter.setItemClickListener(this);
        // The adapter inflates view_item_community_navigation for each row; it is set here before
        // the adapter is attached to the RecyclerView.
        mAdapter.setResId(R.layout.view_item_community_navigation);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onItemClick(ServiceArticleResult.ServiceArticle data) {
        entryMap(data);
    }


    private void entryMap(ServiceArticleResult.ServiceArticle data) {
        // The intent below is bound to one package, and Android throws ActivityNotFoundException
        // when no activity can handle an intent, so the install check must come first.
        if(!PackageUtils.isInstallMap(this)){
            Toast.makeText(this,"您尚未安装高德地图",Toast.LENGTH_SHORT).show();
        }else {
            String act = Intent.ACTION_VIEW;
            String cat = Intent.CATEGORY_DEFAULT;
            // The title is encoded, so an &, #, = or % in it stays part of the keyword.
            Uri dat = Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword="+Uri.encode(data.getTitle())
                    +"&style=2");
            String pkg = "com.autonavi.minimap";

            Intent intent = new Intent();
            intent.setAction(act);
            intent.setData(dat);
            // Setting the package sends the intent to that app alone, with no chooser, even if
            // other apps can handle the same URI.
            intent.setPackage(pkg);
            intent.addCategory(cat);
            startActivity(intent);
        }
    }

}
