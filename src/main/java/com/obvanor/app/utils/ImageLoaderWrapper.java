/*
 * Configures the shared Universal Image Loader once and hands it out for image display.
 * getImageLoader runs a double-checked lock on the volatile mInstance. The first caller builds the
 * wrapper, whose constructor takes the loader singleton, and configures that loader unless it was
 * already initialised. displayImage sends non-empty URIs through the same loader.
 */
package com.obvanor.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.obvanor.app.R;
import com.obvanor.app.base.BaseApplication;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImageLoaderWrapper {
	private static ImageLoader mImgLoader;
	public static final String CACHE_DIR = "SoccerNotes";
	private static volatile ImageLoaderWrapper mInstance;

	private static final int CACHE_MEMORY_SIZE = 5 * 1024 * 1024;
	private static final int CACHE_DISK_SIZE = 50 * 1024 * 1024;

	private static final String TAG = "ImageloadWrap";

	private ImageLoaderWrapper() {
		mImgLoader = ImageLoader.getInstance();
	}

	public static ImageLoader getImageLoader() {
		if (mInstance == null) {
			synchronized (ImageLoaderWrapper.class) {
				if (mInstance == null) {
					ImageLoaderWrapper instance = new ImageLoaderWrapper();
					// The loader is configured before the instance is published, so a caller that
					// sees mInstance set never gets an unconfigured loader.
					if (!mImgLoader.isInited()) {
						// Skipped when the loader was initialised before, so an existing
						// configuration is kept instead of being replaced.
						initImageLoader();
					}
					mInstance = instance;
				}
			}
		}
		return mImgLoader;
	}

	private static void initImageLoader() {
		Context context = BaseApplication.getAppContext();
		// The disk cache folder is resolved from the FileUtils SD path plus CACHE_DIR, using the
		// application context.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, FileUtils.getSDPath()+"/"+CACHE_DIR);
		// These are the defaults for every display call. RGB_565 stores two bytes per pixel, and
		// images are scaled to fit the target exactly. default_pic shows while loading, on failure
		// and for empty URIs.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageForEmptyUri(R.drawable.default_pic)
				.showImageOnFail(R.drawable.default_pic).showImageOnLoading(R.drawable.default_pic)
				.cacheInMemory(true).cacheOnDisk(true).build();
		// Keeps one decoded size per image in a 5 MB LRU memory cache and serves the newest queued
		// requests first (LIFO).
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.denyCacheImageMultipleSizesInMemory()
		.memoryCache(new LruMemoryCache(CACHE_MEMORY_SIZE))
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.writeDebugLogs()
		.diskCache(new UnlimitedDiskCache(cacheDir))//自定义缓存路径
		.defaultDisplayImageOptions(options)
		.build();
		mImgLoader.init(config);
	}
	public void displayImage(String uri, ImageView imageView) {
	        // TextUtils.isEmpty also catches null, so a missing URI only logs a warning and leaves
	        // the ImageView unchanged.
	        if (!TextUtils.isEmpty(uri)) {
	            getImageLoader().displayImage(uri, imageView);
	        } else {
	        	Log.w(TAG, "uri empty");
	        }
    }

}
