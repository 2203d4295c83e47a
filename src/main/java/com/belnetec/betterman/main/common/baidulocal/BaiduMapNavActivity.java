/*
 * Shows a received location's title, address and coordinates, and on the navigate button hands the
 * point to whatever app handles a geo URI.
 */
package com.belnetec.betterman.main.common.baidulocal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;

import java.util.Locale;

/**
 * 查看收到的位置：名称、地址和坐标，导航交给地图应用
 */
public class BaiduMapNavActivity extends AppCompatActivity {

    public static void startAction(Activity activity, double longitude, double latitude, String address, String title) {
        activity.startActivity(new Intent(activity, BaiduMapNavActivity.class)
                .putExtra("longitude", longitude)
                .putExtra("latitude", latitude)
                .putExtra("address", address)
                .putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map_nav);
        // Missing extras default to 0, so an absent point shows as 0.000000, 0.000000.
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_address)).setText(getIntent().getStringExtra("address"));
        ((TextView) findViewById(R.id.tv_coordinate)).setText(String.format(Locale.ROOT, "%.6f, %.6f", latitude, longitude));
        findViewById(R.id.btn_navigate).setOnClickListener(v -> {
            // Latitude comes first, as the geo scheme expects; the numbers use Double.toString,
            // not the six-decimal display format.
            String point = latitude + "," + longitude;
            try {
                // For latitude 31.2, longitude 121.5 and title "A B" the URI is
                // geo:31.2,121.5?q=31.2,121.5(A%20B), so the label is the encoded title.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(title) + ")")));
            } catch (ActivityNotFoundException e) {
                // When no installed app handles the geo intent, only a toast is shown.
                ToastHaonanUtil.showText("没有可以导航的地图应用");
            }
        });
    }
}
