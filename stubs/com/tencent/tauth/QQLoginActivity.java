// Stand-in for the QQ open SDK (com.tencent.tauth) in this project: the "QQ" app's authorization screen.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Shows the QQ account and the requested scope. "Authorize" returns RESULT_OK with extras openid,
 * access_token (fresh random, recorded for Tencent.isIssued) and expires_in; "Cancel"/back returns RESULT_CANCELED.
 */
public class QQLoginActivity extends Activity {
    static final String EXTRA_APP_ID = "appid", EXTRA_SCOPE = "scope";
    private static final long EXPIRES_IN = 7776000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = getIntent().getStringExtra(EXTRA_APP_ID);
        String scope = getIntent().getStringExtra(EXTRA_SCOPE);
        String openid = Tencent.openIdFor(this, String.valueOf(appId));
        setResult(RESULT_CANCELED);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 96, 48, 48);
        root.addView(text("QQ", 28));
        root.addView(text("Account: QQ user " + openid.substring(0, 8), 18));
        root.addView(text(getApplicationInfo().loadLabel(getPackageManager()) + " (app " + appId
                + ") asks for: " + (scope == null || scope.isEmpty() ? "basic info" : scope), 14));
        Button authorize = new Button(this);
        authorize.setText("Authorize");
        authorize.setOnClickListener(v -> {
            String token = randomHex(16);
            Tencent.issue(openid, token);
            setResult(RESULT_OK, new Intent().putExtra("openid", openid).putExtra("access_token", token)
                    .putExtra("expires_in", EXPIRES_IN));
            finish();
        });
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        root.addView(authorize);
        root.addView(cancel);
        setContentView(root);
    }

    private TextView text(CharSequence s, int sp) {
        TextView t = new TextView(this);
        t.setText(s);
        t.setTextSize(sp);
        t.setPadding(0, 16, 0, 16);
        return t;
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02X", x));
        return sb.toString();
    }
}
