/*
 * Phone-and-password sign-in screen. login validates both inputs and calls the login service off
 * the main thread. When the returned sn is empty it fetches an IM id to fill it. Back on the main
 * thread it either opens profile completion or hands off to HxNewHelper to finish the chat login.
 * The screen also links to finding a password, setting one through a phone code, and code login.
 */
package com.belnetec.betterman.main.base.loginaccount;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.fragment.ProgressDialog;
import com.belnetec.betterman.main.base.findpwd.FindPWDActivity;
import com.belnetec.betterman.main.base.logincode.LoginCodeActivity;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Activity;
import com.belnetec.betterman.main.base.phonecode.PhoneCodeActivity;
import com.belnetec.betterman.util.HxNewHelper;
import com.belnetec.betterman.util.haonan.DoubleUtils;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

/**
 * 账号密码登录：user/login（type 1），之后同验证码登录；可去找回密码、设置密码或验证码登录
 */
public class LoginAccountActivity extends BaseActivity {
    private EditText et_phone;
    private EditText et_pwd;
    /**
     * Created once in initData and reused for every login attempt.
     */
    private ProgressDialog progressDialog;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, LoginAccountActivity.class));
    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_haonan_login_account, null);
        et_phone = view.findViewById(R.id.et_phone);
        et_pwd = view.findViewById(R.id.et_pwd);
        view.findViewById(R.id.tv_login).setOnClickListener(v -> login());
        view.findViewById(R.id.tv_find_pwd).setOnClickListener(v -> FindPWDActivity.startAction(this));
        view.findViewById(R.id.tv_set_pwd).setOnClickListener(v -> {
            String phone = phone();
            // Setting a password first needs a valid phone; with a bad one, phone() has already
            // shown the error and nothing opens.
            if (phone != null) PhoneCodeActivity.startAction(this, phone, true);
        });
        view.findViewById(R.id.tv_login_code).setOnClickListener(v -> {
            LoginCodeActivity.startAction(this);
            // Finishes itself, so pressing back in code login does not return to this screen.
            finish();
        });
        return view;
    }

    @Override
    protected void initData() {
        progressDialog = ProgressDialog.create(this);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * 手机号，格式不对时提示并返回 null
     */
    private String phone() {
        String phone = et_phone.getText().toString();
        // Only a local format check; nothing is sent to the server at this point.
        if (RegexUtils.isMobileSimple(phone)) return phone;
        ToastHaonanUtil.showError("请输入正确的手机号");
        return null;
    }

    private void login() {
        // Ignores a second tap that follows too soon, so one click starts one login.
        if (DoubleUtils.isFastDoubleClick()) return;
        String phone = phone();
        if (phone == null) return;
        if (StringUtils.isEmpty(et_pwd.getText().toString())) {
            ToastHaonanUtil.showError("请输入密码");
            return;
        }
        progressDialog.show();
        // Sends the JPush registration id along with the credentials.
        App.getService().login(phone, "", et_pwd.getText().toString(), JPushInterface.getRegistrationID(this), 1)
                .subscribeOn(Schedulers.io())
                .flatMap(r -> {
                    // A response without data turns the server's msg into an error, which the
                    // error branch below shows.
                    if (r.getData() == null) throw new Exception(r.getMsg());
                    UserInfo userInfo = r.getData();
                    userInfo.setPhone(phone);
                    // get_im_id is called only when sn is empty, and its data becomes the sn;
                    // otherwise the user passes straight through.
                    return StringUtils.isEmpty(userInfo.getSn()) ? App.getService().get_im_id().map(imIdResult -> {
                        userInfo.setSn(imIdResult.getData());
                        return userInfo;
                    }) : Observable.just(userInfo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(info -> {
                    if (info.getFill_profile() == 0) { //未完善资料
                        progressDialog.dismiss();
                        // The dialog is closed before leaving; the other branch passes dismiss to
                        // HxNewHelper to call instead.
                        PersonInfo2Activity.startAction(this, info);
                    } else {
                        HxNewHelper.getInstance().login(this, info, progressDialog::dismiss);
                    }
                }, e -> {
                    progressDialog.dismiss();
                    // An unknown host shows a short network message; any other error shows its own
                    // message, such as the server msg raised above.
                    ToastHaonanUtil.showError(e instanceof UnknownHostException ? "网络异常" : e.getMessage());
                });
    }
}
