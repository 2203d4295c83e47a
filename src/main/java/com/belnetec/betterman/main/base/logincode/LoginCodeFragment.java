/*
 * Phone-number login screen, with WeChat and QQ as alternatives. A valid phone number leads on to
 * PhoneCodeActivity, and the account link switches to LoginAccountActivity and closes this
 * activity. For QQ, the SDK reply gives an openid and an access_token, which go to qq_info. A
 * registered user is then logged in through qq_login, while an unregistered one is wrapped in a
 * local Result with code 99 and sent to PhoneBindActivity. A logged-in user whose fill_profile is
 * 0 goes to PersonInfo2Activity; any other user goes to the presenter's opHx, and the contract
 * callback loginSucceed opens the main index.
 */
package com.belnetec.betterman.main.base.logincode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.GlobalVariable;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.main.base.loginaccount.LoginAccountActivity;
import com.belnetec.betterman.main.base.logincode.inject.DaggerLoginCodeComponent;
import com.belnetec.betterman.main.base.logincode.inject.LoginCodeModule;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Activity;
import com.belnetec.betterman.main.base.phonebind.PhoneBindActivity;
import com.belnetec.betterman.main.base.phonecode.PhoneCodeActivity;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;
import com.belnetec.betterman.util.ShareUtil;
import com.belnetec.betterman.util.haonan.DoubleUtils;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCodeFragment extends BaseFragment<LoginCodePresenter> implements LoginCodeContract.View {
    public LoginCodeFragment() {
    }

    /**
     * Sets an empty argument bundle, because the fragment takes no parameters.
     */
    public static LoginCodeFragment newInstance() {
        Bundle args = new Bundle();
        LoginCodeFragment fragment = new LoginCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds a new LoginCodeComponent from the app-wide AppComponent and a module bound to this
     * fragment, then fills mPresenter, which the QQ flow later calls through opHx.
     */
    @Override
    protected void ComponentInject() {
        DaggerLoginCodeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(App.getApp().getAppComponent())
                .loginCodeModule(new LoginCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_login_code, container, false);
    }

    /**
     * LoginCodeFragment_ViewBinding writes these fields directly, so they must stay non-private
     * and keep these view IDs.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_clear)
    View iv_clear;
    @BindView(R.id.v_next)
    View v_next;
    @BindView(R.id.tv_login_1)
    View tv_login_1;

    @Override
    protected void initView() {
        super.initView();
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field has text; deleting the last digit
                // makes the length 0 and hides it.
                iv_clear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_clear.setOnClickListener(v -> {
            et_phone.setText("");
        });
        v_next.setOnClickListener(v -> {
            // Clicks for which DoubleUtils.isFastDoubleClick returns true are ignored, here and in
            // every other click handler of this fragment.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // Input that fails RegexUtils.isMobileSimple keeps the user on this screen with an
            // error toast; input that passes is sent on as typed, with false as the third
            // argument.
            if (RegexUtils.isMobileSimple(et_phone.getText().toString())) {
                PhoneCodeActivity.startAction(getActivity(), et_phone.getText().toString(), false);
            } else {
                ToastHaonanUtil.showError("请输入正确的手机号");
            }
        });
        tv_login_1.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            LoginAccountActivity.startAction(getActivity());
            // Finishing the host activity keeps this screen off the back stack once the user
            // switches to account login.
            getActivity().finish();
        });
    }

    @Override
    public String getTitle() {
        return "";
    }

    @OnClick(R.id.iv_wx_login)
    public void iv_wx_login() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The client check comes before the loading indicator, so a device without WeChat only
        // gets a toast and the indicator is never turned on.
        if (!ShareUtil.getInstance().isWeixinAvilible(getContext())) {
            ToastUtils.showLong("未检查到微信");
            return;
        }
        setLoadingIndicator(true);
        ShareUtil.getInstance().wxLogin(getActivity());
    }

    @OnClick(R.id.iv_qq_login)
    public void iv_qq_login() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (!ShareUtil.getInstance().isQQClientAvailable(getContext())) {
            ToastUtils.showLong("未检查到QQ");
            return;
        }
        setLoadingIndicator(true);
        // The reply ends in iUiListener, which is also the listener onActivityResult hands to
        // Tencent.onActivityResultData.
        ShareUtil.getInstance().qqLogin(LoginCodeFragment.this, iUiListener);
    }

    /**
     * Handles the QQ SDK reply. Only a JSONObject carrying both openid and access_token goes on;
     * any other reply ends here without a message.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (o instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) o;
                String openid = "";
                String access_token = "";
                // A missing key throws JSONException and leaves the empty default in place, which
                // the check below turns into an early return.
                try {
                    openid = jsonObject.getString("openid");
                    access_token = jsonObject.getString("access_token");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (StringUtils.isEmpty(openid) || StringUtils.isEmpty(access_token)) {
                    return;
                }

                // Final copies are made because the lambda and the observer below capture these
                // values.
                String finalOpenid = openid;
                String finalAccess_token = access_token;
                // qq_info's result decides the next step in flatMap, and both branches produce a
                // Result<UserInfo>, so one observer handles either path.
                App.getService().qq_info(openid, access_token, GlobalVariable.QQ_APP_ID)
                        .flatMap(qqRtnResult -> {
                            // Only is_reg == 1 leads to the server's qq_login; any other value
                            // builds the local result below instead of making a second request.
                            if (qqRtnResult.getData().getIs_reg() == 1) {
                                return App.getService().qq_login(finalOpenid, finalAccess_token);
                            } else {
                                // Not registered yet: pass the QQ profile on so the phone can be bound
                                UserInfo userInfo = new UserInfo();
                                userInfo.setQq_id(qqRtnResult.getData().getId());
                                userInfo.setQq_name(qqRtnResult.getData().getName());
                                userInfo.setHeadImg(qqRtnResult.getData().getHead_image());
                                Result<UserInfo> finalResult = new Result<>();
                                // Code 99 marks this locally built result, so onNext can tell it
                                // apart from a qq_login reply and route the user to phone binding.
                                finalResult.setCode(99);
                                finalResult.setData(userInfo);
                                return Observable.just(finalResult);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new DefaultObserver<Result<UserInfo>>() {
                            @Override
                            public void onNext(Result<UserInfo> rtnResult) {
                                // A result without data counts as a failure and its message is
                                // shown. The local code-99 result always carries data, so it
                                // passes this check.
                                if (rtnResult.getData() == null) {
                                    ToastUtils.showLong(rtnResult.getMsg());
                                    return;
                                }
                                if (rtnResult.getCode() == 99) {
                                    PhoneBindActivity.startAction(getActivity(),
                                            finalOpenid, finalAccess_token, rtnResult.getData().getQq_id(),
                                            rtnResult.getData().getQq_name(), rtnResult.getData().getHeadImg(), false);
                                } else {
                                    // A fill_profile of 0 sends the user to complete the profile
                                    // first; any other value goes straight to opHx.
                                    if (rtnResult.getData().getFill_profile() == 0) {
                                        gotoFillIn(rtnResult.getData());
                                    } else {
                                        mPresenter.opHx(rtnResult.getData());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // UnknownHostException, which commonly comes from having no
                                // network, gets a generic network message; other errors show their
                                // own message text.
                                if (e instanceof UnknownHostException) {
                                    ToastUtils.showLong("网络异常");
                                } else {
                                    ToastUtils.showLong(e.getMessage());
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Shows the SDK's error message.
            ToastUtils.showLong(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            // Cancelling clears the loading indicator that iv_qq_login turned on.
            setLoadingIndicator(false);
        }
    };

    public void gotoFillIn(UserInfo userInfo) {
        // Opens profile completion with the data from the qq_login result.
        PersonInfo2Activity.startAction(getActivity(), userInfo);
    }

    @Override
    public void loginSucceed() {
        // Contract callback that opens IndexHaoNanAppActivity; this fragment's activity is not
        // finished here.
        IndexHaoNanAppActivity.startAction(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11101 is forwarded to the Tencent SDK along with iUiListener; super
        // runs for every code.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
