/*
 * Shows the code input for one phone number and requests a code once its data is loaded. Each time
 * the presenter reports that a send finished, a 60-second resend countdown starts. Once all digits
 * are entered the next button appears. Pressing it checks the code in the password-setting flow,
 * or otherwise logs in by plain phone, QQ or WeChat, depending on which arguments are present.
 * Presenter callbacks then open the home screen, the password form or the profile form. The code
 * field is shared between the input listener and the button handlers.
 */
package com.belnetec.betterman.main.base.phonecode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.main.base.configpwd.ConfigPWDActivity;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Activity;
import com.belnetec.betterman.main.base.phonecode.inject.DaggerPhoneCodeComponent;
import com.belnetec.betterman.main.base.phonecode.inject.PhoneCodeModule;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;
import com.belnetec.betterman.util.haonan.DoubleUtils;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.belnetec.betterman.widget.verificationcodeInput.VerificationCodeInput;

import java.util.concurrent.TimeUnit;

public class PhoneCodeFragment extends BaseFragment<PhoneCodePresenter> implements PhoneCodeContract.View {
    private MyTask myTask;
    @BindView(R.id.v_next)
    TextView v_next;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.verificationCodeInput)
    VerificationCodeInput verificationCodeInput;

    /**
     * Set only when the input reports completion and reset to an empty string when the user edits
     * again, so it is null before the first full entry.
     */
    private String code; //验证码
    private String phone;
    private String openid; //qq openid
    private String access_token; //有效凭证
    private String qq_id;
    private String name;
    private String head_image;
    /**
     * Filled from the "code" argument; a non-empty value selects WeChat login.
     */
    private String wx_code; //微信code
    private boolean isSettingPwd;

    public static PhoneCodeFragment newInstance(String phone, String openid, String access_token, String qq_id, String name, String head_image,String code, boolean isSettingPwd) {

        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("openid", openid);
        args.putString("access_token", access_token);
        args.putString("qq_id", qq_id);
        args.putString("name", name);
        args.putString("head_image", head_image);
        args.putString("code", code);
        args.putBoolean("isSettingPwd", isSettingPwd);

        PhoneCodeFragment fragment = new PhoneCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void ComponentInject() {
        DaggerPhoneCodeComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .phoneCodeModule(new PhoneCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_haonan_phone_code, container, false);
        return view;
    }

    @Override
    protected void initParameter() {
        phone = getArguments().getString("phone");
        openid = getArguments().getString("openid");
        access_token = getArguments().getString("access_token");
        qq_id = getArguments().getString("qq_id");
        name = getArguments().getString("name");
        head_image = getArguments().getString("head_image");
        // The "code" argument is the WeChat code, not the typed verification code, so it goes into
        // wx_code and leaves code for the input.
        wx_code = getArguments().getString("code");
        isSettingPwd = getArguments().getBoolean("isSettingPwd");
    }

    @Override
    protected void initData() {
        // Requests a code as soon as the screen loads, so the first code arrives without a tap on
        // resend.
        mPresenter.sendCode(phone);
    }

    @Override
    protected void initView() {
        tv_phone.setText("+86 " + phone);

        // v_next doubles as the resend button; the presenter's sendCode ends in sendCodeOk, which
        // disables it again and restarts the countdown.
        v_next.setOnClickListener(v -> {
            mPresenter.sendCode(phone);
        });

        tv_next.setOnClickListener(v -> {
            // Ignores a rapid second tap so the same check or login is not sent twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if (isSettingPwd) {
                checkCode();
            } else {
                login();
            }

        });

        // Shows the next button only while the input is complete, so tv_next cannot be pressed
        // with an unfinished code.
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                tv_next.setVisibility(View.VISIBLE);
                v_next.setVisibility(View.GONE);
                code = content;
            }

            @Override
            public void onUndone() {
                code = "";
                tv_next.setVisibility(View.GONE);
                v_next.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Disables resend and runs the task every second on an IO thread; each run returns the seconds
     * left for onSuccess to show.
     */
    private void sendCode() {
        v_next.setEnabled(false);
        myTask = new MyTask();
        ThreadUtils.executeByIoAtFixRate(myTask, 1, TimeUnit.SECONDS);
    }


    /**
     * 倒计时类
     */
    class MyTask extends ThreadUtils.Task<Integer> {

        /**
         * doInBackground returns the current value and then lowers it, so the label shows 60, 59
         * and so on. Once the count has reached zero or below, the next run calls cancel, and
         * onCancel restores the label and re-enables resend.
         */
        int count = 60;

        @Nullable
        @Override
        public Integer doInBackground() throws Throwable {
            if (count <= 0) {
                cancel();
            }
            LogUtils.iTag("---->" + count);
            return count--;
        }

        @Override
        public void onSuccess(@Nullable Integer result) {
            // Exceptions from setText are swallowed, so a tick that arrives after the bound views
            // are cleared does not crash.
            try {
                v_next.setText("重新获取（" + result + "s）");
            } catch (Exception e) {

            }

        }

        @Override
        public void onCancel() {
            // The null check covers a cancel that arrives after unbind has cleared v_next, for
            // example the one from onDestroy.
            if (v_next != null) {
                v_next.setText("重新获取");
                v_next.setEnabled(true);
            }
        }

        @Override
        public void onFail(Throwable t) {

        }


    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running at a fixed rate after the fragment is
        // gone.
        if (myTask != null) {
            myTask.cancel();
        }

    }

    @Override
    public void loginSucceed() {
        IndexHaoNanAppActivity.startAction(getActivity());
    }

    @Override
    public void sendCodeOk() {
        // The presenter calls this from onFinish after every send attempt, so the countdown starts
        // even when a send fails.
        sendCode();
    }

    private void checkCode() {
        mPresenter.checkCode(phone, code);
    }

    private void login() {
        // With both openid and wx_code empty there is no social account. Otherwise wx_code
        // decides: if it is empty, QQ login sends openid and access_token joined by a comma, as in
        // "abc,xyz", with fromType 2. If it is non-empty, WeChat login sends wx_code with fromType
        // 1.
        if (StringUtils.isEmpty(openid) && StringUtils.isEmpty(wx_code)) { //普通手机号登录
            mPresenter.login(phone, code, JPushInterface.getRegistrationID(getContext()));
        } else {
            if (StringUtils.isEmpty(wx_code)) { //QQ手机号登录
                mPresenter.login(phone, code, JPushInterface.getRegistrationID(getContext()), openid +
                        "," + access_token, 2, head_image);
            } else { //微信手机号登录
                mPresenter.login(phone, code, JPushInterface.getRegistrationID(getContext()), wx_code, 1, head_image);
            }
        }
    }

    @Override
    public void checkCodeResult(String msg, boolean isOk) {
        if (isOk) {
            // Passes the verified phone and code on to the password screen.
            ConfigPWDActivity.startAction(getActivity(), phone, code);
        } else {
            ToastHaonanUtil.showError(msg);
        }
    }

    @Override
    public void gotoFillIn(UserInfo userInfo) {
        // Copies the social account name into the user info before the profile form opens; for
        // plain phone login name is null.
        userInfo.setQq_name(name);
        PersonInfo2Activity.startAction(getActivity(), userInfo);
    }

}
