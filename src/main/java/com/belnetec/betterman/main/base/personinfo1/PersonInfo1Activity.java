/*
 * Hosts the person-info fragment in a plain container screen. startAction opens it from any
 * Activity, and the screen sets up no injection of its own.
 */
package com.belnetec.betterman.main.base.personinfo1;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;

public class PersonInfo1Activity extends BaseActivity {

    public static void startAction(Activity activity){
        activity.startActivity(new Intent(activity, PersonInfo1Activity.class));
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
        // Looks for an existing fragment in fl_content first. When the Activity is recreated and
        // the FragmentManager restores that fragment, this check stops a second copy being added
        // on top.
        PersonInfo1Fragment fragment = (PersonInfo1Fragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = PersonInfo1Fragment.newInstance();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
    }

}
