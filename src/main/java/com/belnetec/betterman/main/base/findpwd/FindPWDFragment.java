/*
 * Runs the password recovery form: phone, code and new password fields, each with a clear icon, a
 * show/hide toggle for the password, a get-code label and a next button. Both buttons check input
 * locally and hand it to the injected presenter. The presenter answers through sendCodeOk, which
 * disables the label and starts a one-second countdown task, and through recoverOk, which reports
 * success and leaves the screen. The running task is kept in myTask so that onDestroy can stop it.
 */
package com.belnetec.betterman.main.base.findpwd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.main.base.findpwd.inject.DaggerFindPWDComponent;
import com.belnetec.betterman.main.base.findpwd.inject.FindPWDModule;
import com.belnetec.betterman.util.haonan.DoubleUtils;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码
 *
 */

public class FindPWDFragment extends BaseFragment<FindPWDPresenter> implements FindPWDContract.View {

    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * Holds the current countdown task; it stays null until a code request has finished, and each
     * later send replaces it.
     */
    private MyTask myTask;
    @BindView(R.id.iv_phone_clear)
    View iv_phone_clear;
    @BindView(R.id.iv_pwd_clear)
    View iv_pwd_clear;
    @BindView(R.id.iv_code_clear)
    View iv_code_clear;
    @BindView(R.id.v_next)
    View v_next;
    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;

    /**
     * Arguments stay empty; the screen needs no input from its caller.
     */
    public static FindPWDFragment newInstance() {
        Bundle args = new Bundle();
        FindPWDFragment fragment = new FindPWDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    protected void ComponentInject() {
        // Builds the screen's component from the app-wide component plus a module given this
        // fragment, then injects the presenter that the click handlers below call through
        // mPresenter.
        DaggerFindPWDComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .findPWDModule(new FindPWDModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // Hidden up front since the watchers below only update them when the text changes.
        iv_phone_clear.setVisibility(View.GONE);
        iv_pwd_clear.setVisibility(View.GONE);
        iv_code_clear.setVisibility(View.GONE);
        // Checked shows the password as plain text, unchecked masks it again.
        togglePwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Each clear icon shows only while its field has text; typing one digit shows it,
                // and deleting that digit hides it again.
                iv_phone_clear.setVisibility((s.length() == 0) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                iv_code_clear.setVisibility((s.length() == 0) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                iv_pwd_clear.setVisibility((s.length() == 0) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Emptying a field also fires its watcher, which hides that field's icon again.
        iv_phone_clear.setOnClickListener(v->{
            et_phone.setText("");
        });
        iv_pwd_clear.setOnClickListener(v->{
            et_pwd.setText("");
        });
        iv_code_clear.setOnClickListener(v->{
            et_code.setText("");
        });
        tv_get_code.setOnClickListener(v -> {
            // Rapid repeat taps are dropped, so one burst of taps cannot send two code requests.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // Checks the phone with the library's simple mobile-number pattern; this path reports
            // errors with an error toast, while the next button uses showMsg.
            if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                ToastHaonanUtil.showError("请输入手机号");
                return;
            }
            // The countdown does not start here but only when the presenter calls sendCodeOk after
            // the request finishes.
            mPresenter.sendCode(et_phone.getText().toString());
            KeyboardUtils.hideSoftInput(et_phone);
        });
        v_next.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // Checks run in order and stop at the first failure: phone format, non-empty code,
            // non-empty password, then length.
            if (!RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                showMsg("请输入手机号");
                return;
            }
            if (StringUtils.isEmpty(et_code.getText().toString())) {
                showMsg("请输入验证码");
                return;
            }
            if (StringUtils.isEmpty(et_pwd.getText().toString())) {
                showMsg("请输入新密码");
                return;
            }
            // Length counts the characters of the raw text, so a five-character password such as
            // abc12 is rejected and any six characters pass.
            if (et_pwd.getText().toString().length() < 6) {
                showMsg("新密码至少6位");
                return;
            }
            // The presenter shows the loading indicator and calls recoverOk only on an ok result.
            mPresenter.recover_password(et_phone.getText().toString(),et_code.getText().toString(),et_pwd.getText().toString());
        });
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_find_pwd, container, false);
    }

    @Override
    public void sendCodeOk() {
        sendCode();
    }

    /**
     * After a reset, shows the success message asking the user to log in again, then navigates
     * back.
     */
    @Override
    public void recoverOk() {
        showMsg("修改密码成功，请重新登陆");
        onNavigationBack();
    }

    /**
     * Countdown run once per second on the IO pool; doInBackground yields the seconds left and
     * onSuccess writes them into the get-code label.
     */
    class MyTask extends ThreadUtils.Task<Integer> {

        /**
         * Seconds left; it lives in the task across runs, so each new send needs a new task.
         */
        int count = 60;

        @Nullable
        @Override
        public Integer doInBackground() throws Throwable {
            // Trace: the runs return 60, 59 and so on down to 1; on the run where count has
            // reached 0 the task is cancelled, which leads to onCancel.
            if (count <= 0) {
                cancel();
            }
            LogUtils.iTag("---->" + count);
            return count--;
        }

        @Override
        public void onSuccess(@Nullable Integer result) {
            tv_get_code.setText("重新获取（" + result + "s）");
        }

        /**
         * tv_get_code is checked for null because unbind sets it to null, and a cancel can arrive
         * after the views are gone.
         */
        @Override
        public void onCancel() {
            if (tv_get_code != null) {
                tv_get_code.setText("重新获取");
                tv_get_code.setEnabled(true);
            }
        }

        @Override
        public void onFail(Throwable t) {

        }
    }

    private void sendCode() {
        // Disabled for the whole countdown so that no second request or second timer can start;
        // onCancel turns it back on.
        tv_get_code.setEnabled(false);
        myTask = new MyTask();
        // Schedules the task at a fixed one-second rate; it keeps running until it is cancelled.
        ThreadUtils.executeByIoAtFixRate(myTask, 1, TimeUnit.SECONDS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // myTask is null if no code was ever sent; cancelling stops the fixed-rate schedule once
        // the fragment is gone.
        if (myTask != null) {
            myTask.cancel();
        }
    }
}
