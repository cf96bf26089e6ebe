/*
 * Drives an auto-rotating image banner on a given ViewPager, with a row of indicator dots.
 * createOrUpdateADDatas builds one ImageView per BannerBean, installs or refreshes the pager
 * adapter, rebuilds the dots and starts the rotation once. A single background thread advances
 * curIndex every 5 seconds and posts to handler, which moves the pager on the handler's thread.
 * The page-change listener updates curIndex and swaps dot images, so manual swipes and
 * auto-rotation share the same index. stopThread ends the rotation.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.vo.BannerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ADBanner {

    /**
     * This list instance is shared with BannerAdapter, which keeps the reference passed at
     * creation.
     */
    private List<ImageView> mList;
    private ViewPager mPager;
    private Context mContext;
    private BannerAdapter bannerAdapter;
    private LinearLayout mLlDot;
    private List<BannerBean> bannerBeanList;
    private int pageCount; // 广告的页数
    private ScheduledExecutorService scheduledExecutorService;
    private ScrollTask scrollTask;
    private int curIndex = 0;
    private int oldPosition = 0;
    /**
     * Built with no Looper argument, so it runs on the thread that constructs ADBanner. Construct
     * this class on the UI thread so setCurrentItem runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mPager.setCurrentItem(curIndex);
        }
    };

    public ADBanner(ViewPager mPager, Context mContext, LinearLayout mLlDot) {
        this.mPager = mPager;
        this.mContext = mContext;
        this.mLlDot = mLlDot;
    }

    /**
     * The list must hold at least one banner. The first dot is highlighted unconditionally, and
     * the scroll step takes the index modulo the list size.
     */
    public void createOrUpdateADDatas(List<BannerBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            // Cleared in place rather than replaced, so the adapter, which holds this same list,
            // sees the new images.
            mList.clear();
        }
        pageCount = this.bannerBeanList.size();
        for (BannerBean bannerBean : this.bannerBeanList) {

            ImageView mImageView = new ImageView(mContext);
            mImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            GlideUtil.load(R.drawable.health_teach_loading, R.drawable.health_teach_error, bannerBean.getBannerImg(), mImageView);

            mList.add(mImageView);
        }
        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(mList);
            mPager.setAdapter(bannerAdapter);
        } else {
            // Together with getItemPosition returning POSITION_NONE, this makes the pager discard
            // and re-create every page from the refreshed list.
            bannerAdapter.notifyDataSetChanged();
            // The message is handled later, so when this runs on the handler's thread it reads
            // curIndex after the reset to 0 below and jumps to the first page.
            handler.obtainMessage().sendToTarget();
        }
        curIndex = 0;
        oldPosition = 0;
        setOvalLayout();
        // Only the first call creates the task and schedules the timer. Later updates keep using
        // the rotation already running.
        if (scrollTask == null) {
            scrollTask = new ScrollTask();
            startAd();
        }
    }

    private class BannerAdapter extends PagerAdapter {
        private List<ImageView> mList;

        public BannerAdapter(List<ImageView> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Positions run from 0 to getCount() - 1 here, so the modulo leaves them unchanged.
            ImageView mImageView = mList.get(position % mList.size());
            container.addView(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads bannerBeanList at click time with the position captured when the page
                    // was created, and passes that banner's fields to WebViewActivity.start.
                    WebViewActivity.start(mContext,
                            bannerBeanList.get(position).getTitle(),
                            bannerBeanList.get(position).getURLAddress(),
                            bannerBeanList.get(position).getDescribe(),
                            bannerBeanList.get(position).getURLAddress(),
                            bannerBeanList.get(position).getTitle(),
                            bannerBeanList.get(position).getBannerImg());
                }
            });
            return mImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public int getItemPosition(Object object) {
            // Declares every page stale, so notifyDataSetChanged rebuilds all pages instead of
            // keeping the old views.
            return POSITION_NONE;
        }
    }


    public void setOvalLayout() {
        // Dots are rebuilt from scratch on every update, one per page, and the first one starts
        // highlighted.
        mLlDot.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            // Inflating with a null parent means the dot layout's root layout parameters are
            // ignored. The padding below is in raw pixels.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dot, null);

            mLlDot.addView(view);
            view.setPadding(8, 8, 8, 8);
        }
        View mLinearLayout = mLlDot.getChildAt(0);
        ImageView dotImageView = mLinearLayout.findViewById(R.id.v_dot);
        dotImageView.setImageResource(R.drawable.home_yuanjiao_green_new);
        // Setting the listener replaces any earlier one, so repeated updates don't stack
        // listeners.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                curIndex = position;
                // oldPosition holds the dot highlighted last. It is reset to 0 on each data update
                // because the dots are rebuilt with dot 0 highlighted.
                View mLinearLayout = mLlDot.getChildAt(oldPosition);
                ImageView dotImageView = mLinearLayout.findViewById(R.id.v_dot);
                dotImageView.setImageResource(R.drawable.home_tuoyuan_new);
                View mNewLinearLayout = mLlDot.getChildAt(position);
                dotImageView = mNewLinearLayout.findViewById(R.id.v_dot);
                dotImageView.setImageResource(R.drawable.home_yuanjiao_green_new);
                oldPosition = position;

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 终止线程
     */
    public void stopThread() {
        try {
            // If the rotation never started, the executor is still null; the resulting exception
            // is caught and only printed. After shutdown no further scroll runs are scheduled.
            scheduledExecutorService.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAd() {
        // A single-threaded scheduler, so scroll steps never run at the same time as each other.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 1秒后开始启动动画，每5秒切换一次图片
        scheduledExecutorService.scheduleAtFixedRate(scrollTask, 1, 5, TimeUnit.SECONDS);
    }

    private class ScrollTask implements Runnable {

        @Override
        public void run() {
            synchronized (mPager) {
                // With 3 pages the index cycles 0 → 1 → 2 → 0. The handler then applies it on its
                // own thread, because the pager can't be touched from this background thread.
                curIndex = (curIndex + 1) % mList.size();
                handler.obtainMessage().sendToTarget();
            }
        }
    }

}
