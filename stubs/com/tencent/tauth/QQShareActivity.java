// Stand-in for the QQ open SDK (com.tencent.tauth) in this project: the "QQ" app's share screen.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.connect.share.QQShare;

/**
 * Shows the link QQ would send (title, summary, address and the picture's address QQ fetches itself);
 * "Send" returns RESULT_OK, "Cancel"/back RESULT_CANCELED.
 */
public class QQShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 96, 48, 48);
        for (String key : new String[]{QQShare.SHARE_TO_QQ_TITLE, QQShare.SHARE_TO_QQ_SUMMARY,
                QQShare.SHARE_TO_QQ_TARGET_URL, QQShare.SHARE_TO_QQ_IMAGE_URL}) {
            TextView t = new TextView(this);
            t.setText(getIntent().getStringExtra(key));
            root.addView(t);
        }
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        root.addView(send);
        root.addView(cancel);
        setContentView(root);
    }
}
