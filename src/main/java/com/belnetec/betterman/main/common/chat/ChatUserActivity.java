/*
 * Hosts ChatUserFragment in a container and hands it the launching intent's extras unchanged as
 * its arguments.
 */
package com.belnetec.betterman.main.common.chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belnetec.betterman.R;

/**
 * 单聊：ChatUserFragment 以本页的 extras 为参数（对方的环信 id conversationId、chatType 1、对方的 userId、
 * otherNickName、otherHeaderImage，自己的 headImageUrl、username，conversationTitle，
 * 要定位到的消息 extra_message_id_goto）
 */
public class ChatUserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base1);
        // After recreation the manager restores the fragment, so this check stops a second copy
        // being added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            ChatUserFragment fragment = new ChatUserFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }
}
