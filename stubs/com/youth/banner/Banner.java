// Stand-in for the Banner 1.4 library (the served 2.x has another API): image pages in a ViewPager that turn on a timer.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one ImageView per image on start, shows them in a ViewPager and, with more than one page,
 * turns one page every delayTime milliseconds, wrapping from last to first. Unlike the library,
 * which defaults to a 2000 ms delay, loops through extra edge pages and draws a circle indicator,
 * this stub's delay defaults to zero and it draws no indicator.
 */
public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> pages = new ArrayList<>();
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int delayTime;
    private OnBannerListener onBannerListener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
        viewPager.addOnPageChangeListener(listener);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        onBannerListener = listener;
    }

    public void start() {
        handler.removeCallbacks(turnPage);
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> onBannerListener.OnBannerClick(position));
            imageLoader.displayImage(getContext(), images.get(i), imageView);
            pages.add(imageView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The first page counts as selected once the banner starts.
        if (onPageChangeListener != null && !pages.isEmpty()) {
            onPageChangeListener.onPageSelected(0);
        }
        if (pages.size() > 1) {
            handler.postDelayed(turnPage, delayTime);
        }
    }
}
