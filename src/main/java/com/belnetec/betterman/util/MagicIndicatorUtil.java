/*
 * Wires a ViewPager and a MagicIndicator tab bar together. The pager gets an adapter over the
 * given fragments. The navigator receives the titles with the pager's setCurrentItem as its tap
 * action. ViewPagerHelper then makes the indicator follow swipes.
 */
package com.belnetec.betterman.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.List;

/**
 * 顶部标签栏：标题与 ViewPager 的页面一一对应
 */
public class MagicIndicatorUtil {

    /**
     * @param root     标签所在的页面（未用到）
     * @param titles   标题，顺序与 fragments 相同
     * @param textSize 标题字号 sp
     */
    public static void initMagicIndicatorContacts(View root, Context context, FragmentManager fm, MagicIndicator magicIndicator,
                                                  ViewPager viewPager, List<String> titles, List<? extends Fragment> fragments, int textSize) {
        // The page count comes from fragments, not titles, so the two lists must have the same
        // length and order for tab i to open page i.
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // Pages are the caller's own fragment instances, taken from the list by position.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        CommonNavigator navigator = new CommonNavigator(context);
        // viewPager::setCurrentItem is handed over as the action for a tapped title index.
        navigator.setTitles(titles, textSize, viewPager::setCurrentItem);
        magicIndicator.setNavigator(navigator);
        // bind passes the pager's scroll and selection events to the indicator, so it follows
        // swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
