// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) in this project.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** Hosts a CommonNavigator (the tab titles) and passes page changes on to it. */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;
    private int selected;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onPageSelected(selected);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset);
    }

    public void onPageSelected(int position) {
        selected = position;
        if (navigator != null) navigator.onPageSelected(position);
    }
}
