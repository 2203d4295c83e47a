/*
 * Receives the WeChat SDK callback for a login request and turns its auth code into an app
 * session. The code goes first to wx_info, and an unregistered account is sent to phone binding
 * with the code, name and avatar. A registered one calls wx_login, then either opens the profile
 * form when the profile is unfilled or logs in to chat and finishes once that returns. Any failure
 * shows a toast and closes the activity.
 */
package com.belnetec.betterman.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.GlobalVariable;
import com.belnetec.betterman.data.bean.ThirdInfo;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.main.base.personinfo2.PersonInfo2Activity;
import com.belnetec.betterman.main.base.phonebind.PhoneBindActivity;
import com.belnetec.betterman.util.HxNewHelper;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信授权登录的结果：code > user/wx_info；已注册的 > user/wx_login 登录，未注册的去绑定手机号
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent delivers the SDK result to onResp on this handler.
        WXAPIFactory.createWXAPI(this, GlobalVariable.WX_APP_ID, true).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancels, denials and non-login responses just close the activity.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        App.getService().wx_info(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> {
            ThirdInfo info = r.getData();
            if (info == null) {
                fail(r.getMsg());
            } else if (info.getIs_reg() != 1) {
                // The same code is passed on; the activity finishes without logging in.
                PhoneBindActivity.startActionWx(this, code, info.getName(), info.getHead_image());
                finish();
            } else {
                App.getService().wx_login(info.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(loginResult -> {
                    UserInfo user = loginResult.getData();
                    if (user == null) {
                        fail(loginResult.getMsg());
                    } else if (user.getFill_profile() == 0) {
                        PersonInfo2Activity.startAction(this, user);
                        finish();
                    } else {
                        // finish is the callback, so the activity stays open until the chat login
                        // returns.
                        HxNewHelper.getInstance().login(this, user, this::finish);
                    }
                }, e -> fail(e.getMessage()));
            }
        }, e -> fail(e.getMessage()));
    }

    private void fail(String msg) {
        ToastHaonanUtil.showError(msg);
        finish();
    }
}
