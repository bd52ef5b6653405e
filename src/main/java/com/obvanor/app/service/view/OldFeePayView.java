/*
 * Shows fee articles in a vertical list with a footer holding a pay button, and reports taps on
 * that button through OnPaymentListener. The footer is built first because initView hands it to
 * the ArticleAdapter, so swapping the two constructor calls would pass a null footer.
 */
package com.obvanor.app.service.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.obvanor.app.R;
import com.obvanor.app.service.adapter.ArticleAdapter;
import com.obvanor.http_library.result.service.ServiceArticleResult;

public class OldFeePayView {

    private Context context;

    private View mFooterView;
    private ArticleAdapter mAdapter;
    private OnPaymentListener listener;

    public OldFeePayView(Context context, Window window) {
        this.context = context;

        initFooterView(window);
        initView(window);
    }

    private void initFooterView(Window window) {
        // Inflating with a null parent drops the root's layout parameters, so full width and
        // wrapped height are set explicitly.
        mFooterView = LayoutInflater.from(context).inflate(R.layout.view_item_old_fee_footer, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterView.setLayoutParams(layoutParams);

        Button payButton = mFooterView.findViewById(R.id.confirm_pay);
        // Reads listener at tap time, so a listener set after construction still receives the
        // click; with none set the tap is ignored.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirmPay();
                }
            }
        });
    }

    private void initView(Window window) {
        RecyclerView recyclerView = window.findViewById(R.id.recycler_view);
        mAdapter = new ArticleAdapter(context);
        mAdapter.setResId(R.layout.view_item_fee_pay_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setFooterView(mFooterView);
    }

    /**
     * Passes only the article list held inside the result to the adapter.
     */
    public void setData(ServiceArticleResult data) {
        mAdapter.setData(data.getData());
    }

    public void setListener(OnPaymentListener listener) {
        this.listener = listener;
    }

    public interface OnPaymentListener {
        void confirmPay();
    }
}
