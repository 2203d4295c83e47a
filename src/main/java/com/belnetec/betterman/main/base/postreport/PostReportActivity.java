/*
 * Hosts the post report screen: startAction passes the post id as the "post_id" extra, and
 * initData adds a PostReportFragment built from that extra into fl_content of a container layout.
 */
package com.belnetec.betterman.main.base.postreport;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;

/**
 * 动态举报
 */
public class PostReportActivity extends BaseActivity {

    public static void startAction(Activity activity, String post_id) {
        activity.startActivity(new Intent(activity, PostReportActivity.class).putExtra("post_id", post_id));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // Skips the add when fl_content already holds a fragment, as after recreation, so the
        // report form is not stacked twice.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            FragmentUtils.add(getSupportFragmentManager(), PostReportFragment.newInstance(getIntent().getStringExtra("post_id")), R.id.fl_content);
        }
    }
}
