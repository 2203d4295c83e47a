/*
 * A ViewPager that leaves horizontal drags over the card swipe list to that list by reporting the
 * list as scrollable.
 */
package com.belnetec.betterman.main.haonan;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerCompat extends ViewPager {

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 卡片滑动列表自行处理横向滑动，不交给 ViewPager 翻页
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Matches the exact class name, so a subclass of that list is not covered and falls
        // through to the default check.
        if (v.getClass().getName().equals("com.belnetec.betterman.widget.cardswipelayout.CardRecyclerView")) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
