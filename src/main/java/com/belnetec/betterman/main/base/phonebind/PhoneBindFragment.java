/*
 * Collects the phone number to bind to a third-party account. newInstance packs the login data
 * into the fragment arguments, and initParameter copies them back into fields. The Next button
 * forwards the number, plus every stored value, to PhoneCodeActivity once the number passes a
 * simple mobile-number check. A clear icon beside the input shows only while the field holds text.
 */
package com.belnetec.betterman.main.base.phonebind;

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

import com.blankj.utilcode.util.RegexUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.main.base.phonebind.inject.DaggerPhoneBindComponent;
import com.belnetec.betterman.main.base.phonebind.inject.PhoneBindModule;
import com.belnetec.betterman.main.base.phonecode.PhoneCodeActivity;
import com.belnetec.betterman.util.haonan.DoubleUtils;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;

public class PhoneBindFragment extends BaseFragment<PhoneBindPresenter> implements PhoneBindContract.View {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_clear)
    View iv_clear;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_next)
    View v_next;

    /**
     * Login data handed over from the host activity; for any one login path, some of these stay
     * null.
     */
    private String openid;
    private String access_token;
    private String qq_id;
    private String name;
    private String head_image;
    private String code;
    private boolean isConfigPwd;

    /**
     * Stores every value in the arguments Bundle so the values survive fragment recreation. The
     * activity's wx_code extra is kept under the key code.
     */
    public static PhoneBindFragment newInstance(String openid, String access_token, String qq_id, String name, String head_image, String code, boolean isConfigPwd) {
        Bundle bundle = new Bundle();
        bundle.putString("openid", openid);
        bundle.putString("access_token", access_token);
        bundle.putString("qq_id", qq_id);
        bundle.putString("name", name);
        bundle.putString("head_image", head_image);
        bundle.putString("code", code);
        bundle.putBoolean("isConfigPwd", isConfigPwd);
        PhoneBindFragment fragment = new PhoneBindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initParameter() {
        // getArguments() is non-null only when the fragment came from newInstance. A fragment
        // built with the plain constructor would throw NullPointerException on these reads.
        openid = getArguments().getString("openid");
        access_token = getArguments().getString("access_token");
        qq_id=getArguments().getString("qq_id");
        name = getArguments().getString("name");
        head_image = getArguments().getString("head_image");
        code = getArguments().getString("code");
        isConfigPwd = getArguments().getBoolean("isConfigPwd", false);
    }

    @Override
    protected void ComponentInject() {
        DaggerPhoneBindComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .phoneBindModule(new PhoneBindModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_phone_bind, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing one digit gives length 1 and shows the clear icon; deleting back
                // to length 0 hides it again.
                iv_clear.setVisibility(s.length()==0?View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting empty text triggers onTextChanged with length 0, which hides this icon again.
        iv_clear.setOnClickListener((view)->et_phone.setText(""));
        v_next.setOnClickListener((view -> {
            // Clicks for which isFastDoubleClick returns true are ignored, so the code screen is
            // not started by a repeated tap it flags.
            if(!DoubleUtils.isFastDoubleClick()){
                // Only text accepted by RegexUtils.isMobileSimple moves on. Anything else shows an
                // error toast asking for a valid phone number.
                if(RegexUtils.isMobileSimple(et_phone.getText().toString())){
                    // This QQ-named starter serves both login paths. For a WeChat login, openid,
                    // access_token and qq_id are null and code carries the WeChat code; for QQ,
                    // code is null.
                    PhoneCodeActivity.startActionPhoneBindQQ(getActivity(), et_phone.getText().toString(), openid, access_token,qq_id, name, head_image, code, isConfigPwd);
                }else{
                    ToastHaonanUtil.showError("请输入正确的手机号");
                }
            }
        }));
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    protected void initData() {

    }
}
