/*
 * Final step of setting a password. startAction passes in the phone and code, and save reads them
 * back, checks the new password locally, and sends it while a progress dialog is showing. On
 * success the screen goes back to the account login screen.
 */
package com.belnetec.betterman.main.base.configpwd;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.fragment.ProgressDialog;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.main.base.loginaccount.LoginAccountActivity;
import com.belnetec.betterman.util.haonan.DoubleUtils;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;

/**
 * 设置密码：验证码已校验，新密码 > user/update_pwd，成功后回到账号登录
 */
public class ConfigPWDActivity extends BaseActivity {
    private EditText et_pwd;

    /**
     * Puts phone and code into intent extras, which save later reads back under the same keys.
     */
    public static void startAction(Activity activity, String phone, String code) {
        activity.startActivity(new Intent(activity, ConfigPWDActivity.class).putExtra("phone", phone).putExtra("code", code));
    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_haonan_config_pwd, null);
        et_pwd = view.findViewById(R.id.et_pwd);
        view.findViewById(R.id.v_next).setOnClickListener(v -> save());
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    private void save() {
        // Ignores a second tap that follows too soon, so one click sends one request.
        if (DoubleUtils.isFastDoubleClick()) return;
        String pwd = et_pwd.getText().toString();
        // Checks length only: empty text gets the prompt to enter a password, 5 characters gets
        // the at-least-6 message, and 6 passes.
        if (pwd.length() < 6) {
            ToastHaonanUtil.showError(pwd.isEmpty() ? "请输入密码" : "密码至少6位");
            return;
        }
        // A new dialog is made for each attempt and dismissed in onFinish, which runs on every
        // outcome.
        ProgressDialog progressDialog = ProgressDialog.create(this);
        progressDialog.show();
        // update_pwd 的参数依次是 phone、password、app_key、code
        App.getApp().getAppComponent().commonRepository().updatePwd(bindToLifecycle(), getIntent().getStringExtra("phone"),
                pwd, getIntent().getStringExtra("code"), new DefaultCallback<Result<Object>>() {
                    // Only success is handled here; server and network errors fall back to the
                    // default toasts.
                    @Override
                    public boolean onResultOk(int code, Result<Object> result) {
                        ToastHaonanUtil.showText("密码设置成功");
                        // CLEAR_TOP together with SINGLE_TOP reuses a login screen already on the
                        // back stack and removes the screens above it, instead of stacking a new
                        // one.
                        startActivity(new Intent(ConfigPWDActivity.this, LoginAccountActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        finish();
                        // Returning true marks the result as already shown to the user.
                        return true;
                    }

                    @Override
                    public void onFinish() {
                        progressDialog.dismiss();
                    }
                });
    }
}
