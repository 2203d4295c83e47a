// Stand-in for the XPopup library (com.lxj.xpopup) in this project.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * Full-screen black viewer paging through the urls with a ViewPager; each page is an ImageView
 * filled by the loader. Shows "n/total" at the bottom; tapping an image closes the viewer. On each
 * page change the OnSrcViewUpdateListener is told the new position.
 */
public class ImageViewerPopupView extends BasePopupView {
    protected ImageView srcView;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls,
                                OnSrcViewUpdateListener listener, XPopupImageLoader loader) {
        super(context);
        this.srcView = srcView;
        setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setPadding(0, 0, 0, (int) (30 * getResources().getDisplayMetrics().density));
        indicator.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return urls.size(); }

            @Override
            public boolean isViewFromObject(View view, Object o) { return view == o; }

            @Override
            public Object instantiateItem(ViewGroup group, int i) {
                ImageView iv = new ImageView(group.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(v -> dismiss());
                group.addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                loader.loadImage(i, urls.get(i), iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup group, int i, Object o) { group.removeView((View) o); }
        });
        pager.setCurrentItem(position, false);
        indicator.setText((position + 1) + "/" + urls.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                indicator.setText((i + 1) + "/" + urls.size());
                if (listener != null) listener.onSrcViewUpdate(ImageViewerPopupView.this, i);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** Records the thumbnail that corresponds to the image now shown. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    protected int getPopupWidth() { return LayoutParams.MATCH_PARENT; }

    @Override
    protected int getPopupHeight() { return LayoutParams.MATCH_PARENT; }
}
