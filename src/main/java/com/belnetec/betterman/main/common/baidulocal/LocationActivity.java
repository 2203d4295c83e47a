/*
 * Finds the current position with the Baidu location client and returns it to the caller. The
 * listener stores each fix that carries an address, shows it and enables the send button; the
 * button returns latitude, longitude and address as the result and finishes. The client is started
 * in onCreate and stopped in onDestroy.
 */
package com.belnetec.betterman.main.common.baidulocal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belnetec.betterman.R;

import java.util.Locale;

/**
 * 发送位置：定位当前的位置和地址，发送时把 latitude、longitude、address 返回给聊天页
 */
public class LocationActivity extends AppCompatActivity {
    private LocationClient locationClient;
    private BDLocation located;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        TextView tvAddress = findViewById(R.id.tv_address);
        TextView tvCoordinate = findViewById(R.id.tv_coordinate);
        TextView btnSend = findViewById(R.id.btn_send_location);
        // Disabled until a fix with an address arrives, which is what keeps located non-null when
        // the click handler reads it.
        btnSend.setEnabled(false);
        btnSend.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra("latitude", located.getLatitude())
                    .putExtra("longitude", located.getLongitude())
                    .putExtra("address", located.getAddrStr()));
            finish();
        });

        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // Without address data getAddrStr would be empty and every fix would be treated as a
        // failure below.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A fix without an address only shows the failure text; an earlier fix stays in
                // located and the button stays enabled.
                if (TextUtils.isEmpty(location.getAddrStr())) {
                    tvAddress.setText("定位失败，请检查定位是否打开");
                    return;
                }
                located = location;
                tvAddress.setText(location.getAddrStr());
                tvCoordinate.setText(String.format(Locale.ROOT, "%.6f, %.6f", location.getLatitude(), location.getLongitude()));
                btnSend.setEnabled(true);
            }
        });
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        locationClient.stop();
        super.onDestroy();
    }
}
