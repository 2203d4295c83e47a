package com.belnetec.betterman.main.haonan.Infodetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 个人资料页（其页面由个人资料与帖子的改动补全）
 */
public class InfoDetailActivity extends AppCompatActivity {

    /**
     * @param userId 用户 id，"" 为自己
     */
    public static void startAction(Activity activity, String userId) {
        activity.startActivity(new Intent(activity, InfoDetailActivity.class).putExtra("userId", userId));
    }
}
