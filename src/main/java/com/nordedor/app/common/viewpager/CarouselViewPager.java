/*
 * Wraps a ViewPager and a row of dot indicators inflated from a layout and styled by the
 * viewpager_point attributes. setAdapter installs the adapter and builds one dot per page; the
 * internal page listener then highlights the dot at position modulo the page count, and tapping a
 * dot jumps to that page within the current cycle. startCarousel runs a Timer whose task posts a
 * one-page advance to the UI thread until stopCarousel or the Activity finishes, and
 * dispatchTouchEvent passes moves on only once a gesture is mostly horizontal.
 */
package com.nordedor.app.common.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordedor.app.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 带轮播的viewpager，已遗弃
 * */
@Deprecated
public class CarouselViewPager extends RelativeLayout {
	/** 指示器 */
	private LinearLayout mLlIndicatror;
	/** 内容视图容器 */
	private ViewPager mVp;
	/**
	 * Internal listener that keeps the dots in step; setOnPageChangeListener chains it after a
	 * caller's listener so highlighting keeps working.
	 */
	private ViewPager.OnPageChangeListener mPageChangeListener;
	/**  普通指示器图标资源*/
	private int mNormalIndctBkg;
	 /**被选中指示器图标资源 */
	private int mSelectedIndctBkg;
	/** 属性文件对象*/
	private TypedArray mTypedArray;

	/**
	 * Must be set through setAdapter before dots are built, clicked or updated, since each of
	 * those divides by its page count.
	 */
	private PagerAdapter mAdapter;

	/**
	 * 是否正在移动
	 */
	private boolean viewpagersroll = false;

	/**
	 * Raw screen coordinates, so the ratio test in dispatchTouchEvent does not shift if this view
	 * moves during the gesture.
	 */
	private float xDown;
	private float yDown;
	private float xMove;
	private float yMove;
	/**启动移动所需的横向与纵向位移之比*/
	private final double STARTMOVE = 1.2;
	/**默认每5s自动轮播*/
	private final long DEFSPAN = 5000;
	/**轮播计时器*/
	private Timer mTimer ;
	/**指示器边缘与父容器的边界 */
	private float mLlIndctMarginLeft;
	/** 指示器边缘与父容器的边界*/
	private float mLlIndctMarginTop;
	private int mIndctWidth;
	private int mIndctHeight;

	public CarouselViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {

        // attachToRoot true adds the layout under this view, which is what lets the two
        // findViewById calls below find the pager and dot row.
        LayoutInflater.from(context).inflate(R.layout.viewpager_point_indicator, this, true);
		mVp = findViewById(R.id.vp_content);
		mLlIndicatror = findViewById(R.id.ll_indicator);

		mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.viewpager_point);

		/** 设置指示器*/
		setIndicator();
		// Recycling must come after setIndicator, the only reader of mTypedArray; reading it
		// afterwards is not allowed.
		mTypedArray.recycle();

		initPageChangeListener();
	}

	/**
	 * 设置指示器
	 */
	private void setIndicator() {
		mNormalIndctBkg = mTypedArray.getResourceId(
				R.styleable.viewpager_point_indicator_normal_bkg, R.mipmap.point_nor);
		mSelectedIndctBkg = mTypedArray.getResourceId(
				R.styleable.viewpager_point_indicator_selected_bkg,
				R.mipmap.point_selected);
		// Margins are read as whole pixels, kept as floats and cast back to int when applied.
		mLlIndctMarginTop = mTypedArray.getDimensionPixelSize(
				R.styleable.viewpager_point_indicator_margin_top, 0);
		mLlIndctMarginLeft = mTypedArray.getDimensionPixelSize(
				R.styleable.viewpager_point_indicator_margin_left, 0);

		// Dot width and height fall back to the vp_indicator_point_size dimension when the
		// attributes are absent.
		mIndctWidth = mTypedArray.getDimensionPixelOffset(
				R.styleable.viewpager_point_indicator_width,
				getContext().getResources().getDimensionPixelSize(
						R.dimen.vp_indicator_point_size));
		mIndctHeight = mTypedArray.getDimensionPixelOffset(
				R.styleable.viewpager_point_indicator_height,
				getContext().getResources().getDimensionPixelSize(
						R.dimen.vp_indicator_point_size));

		// The cast holds only while the dot row's parent in the inflated layout is a
		// RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlIndicatror
				.getLayoutParams();
		layoutParams.leftMargin = (int) mLlIndctMarginLeft;
		layoutParams.topMargin = (int) mLlIndctMarginTop;
		mLlIndicatror.setLayoutParams(layoutParams);
	}

	/**
	 * 初始化监听
	 */
	private void initPageChangeListener() {
		mPageChangeListener = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				try {
					for (int i = 0; i < mLlIndicatror.getChildCount(); i++) {
						ImageView imageView = (ImageView) mLlIndicatror
								.getChildAt(i);
						// The modulo maps a pager position to a dot: with 3 pages, position 7
						// lights dot 1. A missing adapter or zero count throws here and is caught
						// below.
						if (position % mAdapter.getCount() == i) {
							imageView
									.setBackgroundResource(mSelectedIndctBkg);
						} else {
							imageView.setBackgroundResource(mNormalIndctBkg);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		};

		mVp.setOnPageChangeListener(mPageChangeListener);
	}

	/**
	 * 设置页面变化自适应监听
	 * 
	 * @param listener
	 */
	public void setOnPageChangeListener(
			final ViewPager.OnPageChangeListener listener) {
		// Replaces the internal registration with a wrapper that calls the caller's listener
		// first, then the internal one; calling this again keeps only the newest caller listener.
		mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				listener.onPageSelected(position);
				mPageChangeListener.onPageSelected(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				listener.onPageScrolled(position, positionOffset,
						positionOffsetPixels);
				mPageChangeListener.onPageScrolled(position, positionOffset,
						positionOffsetPixels);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				listener.onPageScrollStateChanged(state);
				mPageChangeListener.onPageScrollStateChanged(state);
			}
		});
	}

	public void setAdapter(PagerAdapter pagerAdapter) {
		mAdapter = pagerAdapter;
		mVp.setAdapter(pagerAdapter);
		// Keeps every page alive off screen: 4 pages give a limit of 3.
		mVp.setOffscreenPageLimit(mAdapter.getCount() -1);
		notifyIndicator();
	}

	/**
	 * 刷新循环视图轮播指示器，重设置mAdapter调用
	 */
	public void notifyIndicator() {
		// Removes the old dots without requesting layout; the addView calls below request it.
		mLlIndicatror.removeAllViewsInLayout();
		for (int i = 0; i < mAdapter.getCount(); i++) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					mIndctWidth, mIndctHeight);
			params.setMargins(
					getContext().getResources().getDimensionPixelSize(
							R.dimen.vp_indicator_point_marginleft), 0, 0, 0);
			imageView.setLayoutParams(params);
			imageView.setBackgroundResource(mNormalIndctBkg);
			mLlIndicatror.addView(imageView);
			 // Final copy so the click listener captures this dot's index rather than the loop
			 // variable.
			 final int position=i;
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mVp.getCurrentItem() % mAdapter.getCount() != position) {//只有和当前选中的点不一致的时候才执行事件

						// Stays inside the current cycle: with 3 pages and current item 7,
						// currentCircle is 2, so tapping dot 0 moves to item 6.
						int currentCircle = mVp.getCurrentItem()/ mAdapter.getCount();
						//由于是轮播，设置的页面位置要在当前循环当中
						CarouselViewPager.this.setCurrentItem((currentCircle * mAdapter.getCount()) + position);
					}
				}
			});
		}
		// After a rebuild every dot starts normal, so this pass lights the one matching the
		// current item.
		for (int i = 0; i < mLlIndicatror.getChildCount(); i++) {
			ImageView imageView = (ImageView) mLlIndicatror.getChildAt(i);
			if (i == mVp.getCurrentItem() % mAdapter.getCount()) {
				imageView.setBackgroundResource(mSelectedIndctBkg);
			} else {
				imageView.setBackgroundResource(mNormalIndctBkg);
			}
		}
	}

	/**
	 * Always smooth-scrolls, for dot taps and timer ticks alike.
	 */
	public synchronized void setCurrentItem(int item){
		mVp.setCurrentItem(item, true);
	}
	
	public void setIndicatorLayoutParams(RelativeLayout.LayoutParams lp) {
		mLlIndicatror.setLayoutParams(lp);
	}

	/**
	 * 默认右下方
	 */
	public void setIndicatorBottomRight() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Raw pixel margins, not scaled for screen density.
		params.rightMargin = 40;
		params.bottomMargin = 20;
		setIndicatorLayoutParams(params);
	}


	/**
	 *
	 * @param span 自动轮播间隔
	 */
	public void startCarousel(long span) {
		// Cancelling any earlier timer keeps a single schedule running when startCarousel is
		// called again.
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer();
		// Delay and period are both span, so the first switch comes one span after the start.
		mTimer.schedule(new SwitchTask(), span,span);
	}

	/**
	 *默认每5s自动轮播
	 */
	public void startCarousel() {
		startCarousel(DEFSPAN);
	}

	/**
	 * 停止自动轮播
	 */
	public void stopCarousel() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	private class SwitchTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer thread and needs this view's context to be an Activity; the cast
			// fails otherwise.
			Activity context = (Activity) getContext();
			if (context.isFinishing()) {
				stopCarousel();
			} else {
				// The pager is changed only on the UI thread, hence the post instead of a direct
				// call.
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setCurrentItem(mVp.getCurrentItem()+1);
					}
				});
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean b = false;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			xDown = ev.getRawX();
			yDown = ev.getRawY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			xMove = ev.getRawX();
			yMove = ev.getRawY();
			if (viewpagersroll == true) {
				// Once scrolling has begun, later moves ask ancestors not to intercept, so a
				// vertical parent cannot take the gesture mid-swipe.
				getParent().requestDisallowInterceptTouchEvent(true);
				return super.dispatchTouchEvent(ev);
			}
			// Starts only when horizontal travel exceeds 1.2 times vertical: dx 30, dy 20 gives
			// 1.5 and starts; dx 20, dy 20 gives 1.0 and the move is dropped. dy 0 with dx above 0
			// gives infinity and starts, while dx and dy both 0 give NaN, which fails the test.
			if ((Math.abs(xMove - xDown) * 1.0 / Math.abs(yMove - yDown)) > STARTMOVE) {
				viewpagersroll = true;
			} else {
				return b;
			}
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Releasing the finger resets the flag so the next gesture must pass the ratio test
			// again.
			viewpagersroll = false;
		}
		b = super.dispatchTouchEvent(ev);
		return b;
	}

}
