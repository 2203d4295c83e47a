/*
 * A host activity that shows the "about" screen by placing an AboutFragment into the fl_content
 * container of a shared layout.
 */
package com.belnetec.betterman.main.mine.about;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;

public class AboutActivity extends BaseActivity {
    /**
     * 跳转关于界面
     *
     * @param activity 发起跳转的界面
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected View initView() {
        // The layout is inflated with no parent, so BaseActivity has to attach the returned view
        // itself.
        return LayoutInflater.from(this).inflate(R.layout.activity_base1,null,false);
    }
    @Override
    protected void initData() {
        // After a recreation the fragment manager may already hold the fragment in fl_content.
        // Checking first avoids stacking a second copy.
        AboutFragment aboutFragment = (AboutFragment)getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        if (aboutFragment==null){
            aboutFragment = AboutFragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(),aboutFragment,R.id.fl_content);
        }
    }

    /**
     * Left empty because the activity injects nothing. AboutFragment builds its own component.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
