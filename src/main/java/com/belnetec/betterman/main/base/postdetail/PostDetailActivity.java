package com.belnetec.betterman.main.base.postdetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 帖子详情（其页面由帖子详情的改动补全）
 */
public class PostDetailActivity extends AppCompatActivity {

    public static void startAction(Activity activity, String postId) {
        activity.startActivity(new Intent(activity, PostDetailActivity.class).putExtra("postId", postId));
    }
}
