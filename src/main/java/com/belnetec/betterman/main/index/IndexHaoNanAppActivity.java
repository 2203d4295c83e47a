package com.belnetec.betterman.main.index;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 主界面（其页面由主界面的改动补全）
 */
public class IndexHaoNanAppActivity extends AppCompatActivity {

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, IndexHaoNanAppActivity.class));
    }
}
