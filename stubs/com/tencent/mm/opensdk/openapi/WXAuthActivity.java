// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) in this project: the "WeChat" app's sign-in screen.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Asks the WeChat user whether the app may sign in. "Allow" answers a fresh code (recorded for openidOf),
 * "Cancel"/back answers ERR_USER_CANCEL; either way the answer starts the app's <package>.wxapi.WXEntryActivity.
 */
public class WXAuthActivity extends Activity {
    static final String EXTRA_APP_ID = "_wxapi_appid", EXTRA_PACKAGE = "_wxapi_package", EXTRA_SCOPE = "_wxapi_scope",
            EXTRA_STATE = "_wxapi_state", EXTRA_ERR_CODE = "_wxapi_errcode", EXTRA_CODE = "_wxapi_code";
    /** the WeChat account signed in on this device, per app id */
    private static final Map<String, String> OPENIDS = new ConcurrentHashMap<>();
    /** code -> openid of every code handed out in this process */
    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();

    /** For the API stand-in server: the openid a code was issued for, null for an unknown code. */
    public static String openidOf(String code) {
        return code == null ? null : ISSUED.get(code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 96, 48, 48);
        TextView text = new TextView(this);
        text.setText("WeChat\n" + getIntent().getStringExtra(EXTRA_PACKAGE) + " asks to sign in with your WeChat account ("
                + getIntent().getStringExtra(EXTRA_SCOPE) + ")");
        root.addView(text);
        Button allow = new Button(this);
        allow.setText("Allow");
        allow.setOnClickListener(v -> {
            String openid = OPENIDS.computeIfAbsent(String.valueOf(getIntent().getStringExtra(EXTRA_APP_ID)),
                    k -> UUID.randomUUID().toString().replace("-", ""));
            String code = UUID.randomUUID().toString().replace("-", "");
            ISSUED.put(code, openid);
            answer(BaseResp.ErrCode.ERR_OK, code);
        });
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> answer(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        root.addView(allow);
        root.addView(cancel);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
    }

    private void answer(int errCode, String code) {
        String pkg = getIntent().getStringExtra(EXTRA_PACKAGE);
        startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
                .putExtra(EXTRA_ERR_CODE, errCode).putExtra(EXTRA_CODE, code)
                .putExtra(EXTRA_STATE, getIntent().getStringExtra(EXTRA_STATE)));
        finish();
    }
}
