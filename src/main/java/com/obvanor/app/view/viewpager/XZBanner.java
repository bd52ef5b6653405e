/*
 * Runs an auto-advancing carousel on top of ViewPager: a one-shot Timer fires after 3 seconds and
 * posts a message to ScrollHandler, which moves to the next page (wrapping to the first) and
 * schedules the next tick. Touching the pager, detaching it or hiding it cancels the timer;
 * lifting the finger, attaching or showing it again starts a fresh 3-second countdown.
 */
package com.obvanor.app.view.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 轮播图
 * ViewPager
 */
public class XZBanner extends ViewPager {

	private ViewPagerScroller mScroller;
	/**
	 * Holds at most one pending tick; startTimer replaces it, and stopTimer cancels it but leaves
	 * the field set.
	 */
	private Timer timer;
	private Handler mScrollHandler;
	private Context context;

	public XZBanner(Context context) {
		this(context, null);
	}
	
	public XZBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Must be assigned before startTimer, because the timer task posts through this handler.
		// The handler is built on the constructing thread's looper, so page changes run there
		// rather than on the Timer's background thread.
		mScrollHandler = new ScrollHandler(this);
		startTimer();
		initScroller();
	}
	
	private void initScroller() {
		mScroller = new ViewPagerScroller(context);
		mScroller.initViewPagerScroll(this);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Pressing pauses auto-scroll so it does not fight the user's drag; other actions
			// leave the timer as it is.
			stopTimer();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Release or cancel restarts the full 3-second wait rather than resuming the old one.
			startTimer();
			break;
		}
		return super.onTouchEvent(ev);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startTimer();
	}

	@Override
	protected void onDetachedFromWindow() {
		// The timer's task holds this view, so it must not outlive the window.
		stopTimer();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if(visibility == VISIBLE) {
			startTimer();
		} else {
			stopTimer();
		}
	}
	
	/**
	 * Cancels any earlier timer first, so only one tick is ever pending. The task runs once, not
	 * repeatedly; the handler calls startTimer again after each move, which chains the ticks.
	 */
	private void startTimer() {
		if(timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				mScrollHandler.sendEmptyMessage(0);
			}
		}, 3000);
	}
	
	private void stopTimer() {
		if(timer != null) {
			timer.cancel();
		}
	}
	
	/**
	 * Static and holding the banner only weakly, so a queued message does not keep the view
	 * reachable; once the banner is collected, get() returns null and the tick is dropped.
	 */
	public static class ScrollHandler extends Handler {
		WeakReference<XZBanner> mReference;
		
		public ScrollHandler(XZBanner xzBanner) {
			mReference = new WeakReference<XZBanner>(xzBanner);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			XZBanner xzb = mReference.get();
			// A tick that arrives after the banner left the window does nothing; attaching starts
			// the timer again.
			if(xzb != null && ViewCompat.isAttachedToWindow(xzb)) {
				// No adapter yet (its data may still be loading): wait for the next tick.
				if(xzb.getAdapter() == null) {
					xzb.startTimer();
				} else if(xzb.getCurrentItem() == xzb.getAdapter().getCount() - 1) {
					xzb.setCurrentItem(0,  true);
					xzb.startTimer();
				} else {
					xzb.setCurrentItem(xzb.getCurrentItem() + 1, true);
					xzb.startTimer();
				}
			}
		}
	}
	
}
