/*
 * ViewHolder for list rows that looks up child views by id once and caches them in a SparseArray,
 * then offers chainable setters for text, colour, images, click listeners and visibility. Each
 * setter goes through getView, so binding the same row again skips findViewById. Setters that need
 * a TextView or ImageView print a stack trace and return the holder unchanged when the view has
 * another type or is missing, instead of throwing. Image URLs are handed to the image loader
 * obtained from ImageLoaderWrapper, which displays them into the ImageView.
 */
package com.obvanor.app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvanor.app.utils.ImageLoaderWrapper;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 通用的RecyclerView适配器ViewHolder
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    /**
     * CommonViewHolder中加载的视图
     */
    private View itemView;

    /**
     * layout布局中所对应的所有视图
     * 不同视图的同一子项中所包含的视图是不同的
     */
    private SparseArray<View> mViews;

    private Context context;

    public CommonViewHolder(View itemView) {
        super(itemView);
        // This constructor leaves context null, so holders built with it must not use setText with
        // a string resource id.
        this.itemView = itemView;

        // 初始化CommonViewHolder中的控件
        initViews(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public CommonViewHolder(View itemView,Context context) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;

        // 初始化CommonViewHolder中的控件
        initViews(itemView);
    }

    /**
     * 初始化所有视图
     *
     * @param itemView 视图
     */
    private void initViews(View itemView) {
        // The cache starts empty; each id is resolved on its first getView call.
        mViews = new SparseArray<View>();
    }

    /**
     * 通过视图的id来获取经由初始化后的视图
     *
     * @param viewId 视图的Id。建议写的时候使用View.generateViewId方法来生成Id，这样可能避免与系统生成Id的重复性
     * @return 目标视图
     */
    public View getView(int viewId) {
        // A null entry means either not looked up yet or not found, so an id absent from the row
        // is searched again on every call and null is returned.
        if (mViews.get(viewId) == null) {
            View view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return mViews.get(viewId);
    }

    /**
     * 设置TextView控件的显示文本
     *
     * @param viewId 控件所对应的Id
     * @param text   需要显示的文本
     * @return CommonViewHolder本身，在方法调用时可以第二次调用控件方法，作链式编程使用
     */
    public CommonViewHolder setText(int viewId, String text) {
        View view = getView(viewId);
        // instanceof is also false for null, so an id missing from the row takes this logging path
        // rather than throwing a NullPointerException.
        if (!(view instanceof TextView)) {
            try {
                throw new Exception("can't invoke the method setText() on not TextView");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
        ((TextView) view).setText(text);
        return this;
    }

    /**
     * Same checks as setText, and color is an ARGB colour value, not a colour resource id.
     */
    public CommonViewHolder setText(int viewId,String text,int color){
        View view = getView(viewId);
        if (!(view instanceof TextView)) {
            try {
                throw new Exception("can't invoke the method setText() on not TextView");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
        ((TextView) view).setText(text);
        ((TextView) view).setTextColor(color);
        return this;

    }

    /**
     * 设置TextView控件的显示文本
     *
     * @param viewId 控件所对应的Id
     * @param textId 需要显示的文本的资源Id
     * @return CommonViewHolder本身，在方法调用时可以第二次调用控件方法，作链式编程使用
     */
    public CommonViewHolder setText(int viewId, int textId) {
        // Resolves the string through context and then delegates, so the TextView check still
        // applies.
        String text = context.getResources().getString(textId);
        setText(viewId, text);
        return this;
    }


    /**
     * 设置ImageView控件的显示图片
     *
     * @param viewId      控件所对应的Id
     * @param resourceId 需要显示的图片所对应的资源Id
     * @return CommonViewHolder本身，在方法调用时可以第二次调用控件方法，作链式编程使用
     */
    public CommonViewHolder setImage(int viewId, int resourceId) {
        // resourceId is a drawable resource id; the ImageView check matches the setText overloads.
        View view = getView(viewId);
        if(!(view instanceof ImageView)){
            try {
                throw new Exception("can't invoke the method setImageResource() on not ImageView");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
        ((ImageView) view).setImageResource(resourceId);
        return this;
    }

    /**
     * 设置ImageView控件的显示图片
     *
     * @param viewId      控件所对应的Id
     * @param bitmap 需要显示的图片所对应的Bitmap对象
     * @return CommonViewHolder本身，在方法调用时可以第二次调用控件方法，作链式编程使用
     */
    public CommonViewHolder setImage(int viewId, Bitmap bitmap) {
        View view = getView(viewId);
        if(!(view instanceof ImageView)){
            try {
                throw new Exception("can't invoke the method setImageBitmap() on not ImageView");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
        ((ImageView) view).setImageBitmap(bitmap);
        return this;
    }

    /**
     * 设置ImageView控件的显示图片
     *
     * @param viewId      控件所对应的Id
     * @param drawable 需要显示的图片所对应的Drawable对象
     * @return CommonViewHolder本身，在方法调用时可以第二次调用控件方法，作链式编程使用
     */
    public CommonViewHolder setImage(int viewId, Drawable drawable) {
        View view = getView(viewId);
        if(!(view instanceof ImageView)){
            try {
                throw new Exception("can't invoke the method setImageBitmap() on not ImageView");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
        ((ImageView) view).setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置ImageView控件的显示图片
     *
     * @param viewId   控件所对应的Id
     * @param imageUrl 需要显示的图片所对应的URL地址
     * @return CommonViewHolder本身，在方法调用时可以第二次调用控件方法，作链式编程使用
     */
    public CommonViewHolder setImageUrl(int viewId, String imageUrl) {
        View view = getView(viewId);
        if(!(view instanceof ImageView)){
            try {
                throw new Exception("can't invoke the method setImageBitmap() on not ImageView");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        // The URL is passed to the loader as given; the loader fills the ImageView when the image
        // is ready.
        ImageLoaderWrapper.getImageLoader().displayImage(imageUrl, ((ImageView) view));

        return this;
    }

    /**
     * 设置ImageView控件的显示图片
     *
     * @param viewId   控件所对应的Id
     * @param imageUrl 需要显示的图片所对应的URL地址
     * @param imageLoadingListener  图片加载监听器
     * @return CommonViewHolder本身，在方法调用时可以第二次调用控件方法，作链式编程使用
     */
    public CommonViewHolder setImageUrl(int viewId, String imageUrl,ImageLoadingListener imageLoadingListener) {
        View view = getView(viewId);
        if(!(view instanceof ImageView)){
            try {
                throw new Exception("can't invoke the method setImageBitmap() on not ImageView");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }
        // The listener receives the loader's start, complete, failed and cancelled callbacks for
        // this one image.
        ImageLoaderWrapper.getImageLoader().displayImage(imageUrl, ((ImageView) view),imageLoadingListener);
        return this;

    }

    /**
     * 加载视图到ViewGroup视图组中
     *
     * @param viewGroupId 所要加载视图的ViewGroup视图组的资源Id
     * @param view        需要加载的视图
     */
    public void addViewToViewGroup(int viewGroupId, View view) {
        View viewGroup = getView(viewGroupId);
        // An id that is missing or not a ViewGroup is silently ignored; view must not already have
        // a parent, since ViewGroup.addView rejects such a child.
        if (viewGroup instanceof ViewGroup)
            ((ViewGroup) viewGroup).addView(view);
    }

    /**
     * 设置点击事件
     * @param viewId controlID
     * @param onClickListener lister
     * @return
     */
    public CommonViewHolder setListener(int viewId,View.OnClickListener onClickListener){
        // There is no type or null check here: an id not found in the row makes getView return
        // null and this call throws a NullPointerException.
        getView(viewId).setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 设置itemView 的点击事件
     * @param onClickListener
     */
    public void setItemClickListener(View.OnClickListener onClickListener){
        // Sets the listener on the whole row rather than a child, and returns nothing, so it ends
        // a call chain.
        this.itemView.setOnClickListener(onClickListener);
    }

    /**
     * 设置视图 可见状态
     * @param viewId 视图ID
     * @param flag 是否可见
     * @return 对象
     */
    public CommonViewHolder setViewVisibilityStatus(int viewId,boolean flag){
        View view = getView(viewId);
        // false maps to GONE, not INVISIBLE, so the view also gives up its layout space; a missing
        // id throws as in setListener.
        view.setVisibility(flag? View.VISIBLE:View.GONE);
        return this;
    }



}
