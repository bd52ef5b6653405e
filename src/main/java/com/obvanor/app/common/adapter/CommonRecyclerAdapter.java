/*
 * Abstract RecyclerView adapter that wraps a list of items with an optional header and footer
 * view, each taking one extra position before or after the items. Subclasses supply the row layout
 * id and implement bindData; header and footer rows reuse the views set on the adapter and are
 * never bound. getItemViewType, getItemCount and getRealPosition together map adapter positions to
 * list indexes, and on a GridLayoutManager the header and footer span the full width.
 */
package com.obvanor.app.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanor.app.common.CommonViewHolder;
import com.obvanor.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * TYPE_HEADER and TYPE_FOOTER are reported only while the matching view is set; every other
     * position is TYPE_NORMAL.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOTER = 2;  //说明是带有Footer的

    protected OnItemClickListener<T> mItemClickListener;


    /**
     * Takes a raw listener type; it is stored in a protected field and nothing in this class calls
     * it.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * 数据列表
     */
    private List<T> mData;


    private LayoutInflater mInflater;

    protected Context context;

    protected int resId;

    private View mHeaderView;
    private View mFooterView;



    public CommonRecyclerAdapter(Context context) {
        this(context, null);
    }


    public CommonRecyclerAdapter(Context context, List<T> data) {

        this(context, data, 0);
    }


    /**
     * resId 0 from the shorter constructors means no row layout yet, so setResId must be called
     * before rows are created, because onCreateViewHolder inflates resId.
     */
    public CommonRecyclerAdapter(Context context, List<T> data, int resId) {
        this.mData = data;
        this.context = context;
        this.resId = resId;
        this.mInflater = LayoutInflater.from(context);
    }



    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;

        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }


    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * A null list is ignored and the current data kept; a non-null list is held by reference, not
     * copied.
     */
    public void setData(List<T> data) {
        if (data != null) {
            this.mData = data;
            notifyDataSetChanged();
        }
    }

    public void addData(T data, int position) {
        if (mData == null)
            mData = new ArrayList<>();

        // Items already present by equals are skipped. New items are inserted at position, which
        // the header, when set, moves down by one row.
        if (!mData.contains(data)) {
            this.mData.add(position, data);

            // Example: with a header set, inserting at list index 2 notifies adapter position 3.
            notifyItemInserted(mHeaderView == null ? position : position + 1);

        }

    }

    public void clearData() {

        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }


    }

    /**
     * Appends to the current list; null or empty input changes nothing and sends no notification.
     * A list passed in through setData or a constructor is modified in place.
     */
    public void setLoadData(List<T> data) {

        if (mData == null)
            mData = new ArrayList<>();

        if (data != null && data.size() != 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.e("commonAdapter","----onCreateViewHolder");
        CommonViewHolder holder;

        // Only the header and footer types get the preset views; every other type inflates resId
        // using parent for layout parameters without attaching to it.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            holder = new CommonViewHolder(mHeaderView);
        } else if (mFooterView != null && viewType == TYPE_FOOTER) {
            holder = new CommonViewHolder(mFooterView);
        } else {
            View itemView = mInflater.inflate(resId, parent, false);
            holder = new CommonViewHolder(itemView);
        }


        return holder;
    }


    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {

        if(getItemViewType(position)==TYPE_HEADER||getItemViewType(position)==TYPE_FOOTER){
            return;
        }else {
            // pos drops the header offset from the holder's layout position, while bindData still
            // receives the raw adapter position. Example: with a header, position 1 binds list
            // index 0 and passes position 1.
            int pos = getRealPosition(holder);
            bindData(holder, position, mData.get(pos));
        }


    }

    protected abstract void bindData(CommonViewHolder holder, int position, T t);


    @Override
    public int getItemCount() {
        // Example: 5 items with both header and footer give 7 positions, the header at 0 and the
        // footer at 6.
        int count = (mData == null) ? 0 : mData.size();
        if (mHeaderView != null) {
            count++;
        }
        if (mFooterView != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_NORMAL;
        // With neither header nor footer every position is a normal row, so the count is not
        // consulted.
        if (mHeaderView == null && mFooterView == null) {

            return type;
        } else {
            if (mHeaderView != null && position == 0) {
                //第一个位置就是header
                type = TYPE_HEADER;
            } else if (mFooterView != null && position == getItemCount() - 1) {
                //最后一个,应该加载Footer
                type = TYPE_FOOTER;
            }

            return type;
        }


    }


    /**
     * get RecyclerView item real position
     *
     * @param holder
     * @return
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();

        // Uses the layout position, which can differ from the adapter position while updates are
        // still pending.
        return mHeaderView == null ? position : position - 1;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);

            // Header and footer take every span so each fills a row, and items take one span.
            // Example: with 3 spans and a header, position 0 returns 3. This replaces any lookup
            // set on the manager earlier.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == TYPE_HEADER
                            || getItemViewType(position) == TYPE_FOOTER) ? gridManager.getSpanCount() : 1 ;
                }
            });
        }
    }



    /**
     * Callback that receives the clicked item itself rather than its position; registered through
     * setItemClickListener.
     */
    public interface OnItemClickListener<T> {
        public void onItemClick(T t);
    }
}
