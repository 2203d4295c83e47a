/*
 * Hosts the profile-completion screen. startAction stores the UserInfo in the intent as a
 * Serializable under "userInfo", and initData hands it to a new PersonInfo2Fragment placed in
 * fl_content.
 */
package com.belnetec.betterman.main.base.personinfo2;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;
import com.belnetec.betterman.data.bean.UserInfo;
import com.blankj.utilcode.util.FragmentUtils;

/**
 * 完善资料：首次登录的用户填写资料后才完成登录
 */
public class PersonInfo2Activity extends BaseActivity {

    public static void startAction(Activity activity, UserInfo userInfo) {
        activity.startActivity(new Intent(activity, PersonInfo2Activity.class).putExtra("userInfo", userInfo));
    }

    /**
     * Left empty because the fragment builds its own component in ComponentInject.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // Adds the fragment only when the container is empty. After a recreation the fragment
        // manager has already restored one, and adding again would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            FragmentUtils.add(getSupportFragmentManager(),
                    PersonInfo2Fragment.newInstance((UserInfo) getIntent().getSerializableExtra("userInfo")), R.id.fl_content);
        }
    }
}
