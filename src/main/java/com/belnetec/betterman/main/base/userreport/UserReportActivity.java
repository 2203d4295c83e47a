/*
 * Hosts the user-report screen. startAction passes the target user id as an Intent extra, and
 * initData puts a UserReportFragment built from that extra into the fl_content container of the
 * inflated layout.
 */
package com.belnetec.betterman.main.base.userreport;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;

/**
 * 用户举报
 */
public class UserReportActivity extends BaseActivity {

    /**
     * Opens the screen for the given user id. The extra key "user_id" must match the key that
     * initData reads back.
     */
    public static void startAction(Activity mActivity, String user_id){
        Intent it = new Intent(mActivity, UserReportActivity.class);
        it.putExtra("user_id", user_id);
        mActivity.startActivity(it);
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
        // Looks for a fragment already in fl_content first. When the activity is recreated, its
        // fragment manager restores the old fragment, and this check keeps a second copy from
        // being added on top of it.
        UserReportFragment mFragment = (UserReportFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (mFragment == null){
            mFragment = UserReportFragment.newInstance(getIntent().getStringExtra("user_id"));
            FragmentUtils.add(getSupportFragmentManager(), mFragment, R.id.fl_content);
        }
    }


}
