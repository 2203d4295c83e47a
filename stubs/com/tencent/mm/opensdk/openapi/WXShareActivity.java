// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) in this project: the "WeChat" app's share screen.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows where the link goes (a friend or Moments), its picture, title, description and address; "Send" or back closes it. */
public class WXShareActivity extends Activity {
    static final String EXTRA_SCENE = "_wxapi_scene", EXTRA_TITLE = "_wxapi_title", EXTRA_DESCRIPTION = "_wxapi_description",
            EXTRA_URL = "_wxapi_url", EXTRA_THUMB = "_wxapi_thumb";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 96, 48, 48);
        text(root, getIntent().getIntExtra(EXTRA_SCENE, 0) == 1 ? "WeChat: share to Moments" : "WeChat: send to a friend");
        byte[] thumb = getIntent().getByteArrayExtra(EXTRA_THUMB);
        if (thumb != null) {
            ImageView picture = new ImageView(this);
            picture.setImageBitmap(BitmapFactory.decodeByteArray(thumb, 0, thumb.length));
            root.addView(picture);
        }
        text(root, getIntent().getStringExtra(EXTRA_TITLE));
        text(root, getIntent().getStringExtra(EXTRA_DESCRIPTION));
        text(root, getIntent().getStringExtra(EXTRA_URL));
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> finish());
        root.addView(send);
        setContentView(root);
    }

    private void text(LinearLayout root, String s) {
        TextView t = new TextView(this);
        t.setText(s);
        root.addView(t);
    }
}
