package com.belnetec.betterman.main.haonan.Infodetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 用户资料（其页面由资料页的改动补全）
 */
public class InfoDetailActivity extends AppCompatActivity {

    public static void startAction(Activity activity, String userId) {
        activity.startActivity(new Intent(activity, InfoDetailActivity.class).putExtra("userId", userId));
    }
}
