package com.belnetec.betterman.main.common.chat;

import android.support.v7.app.AppCompatActivity;

/**
 * 单聊（其页面由聊天的改动补全）
 */
public class ChatUserActivity extends AppCompatActivity {
}
