/*
 * Shows the chat partner from the three extras given to startAction: a circle-cropped avatar and
 * the name. It also edits the remark name for that user. The remark field is prefilled from
 * UserShared by user id, and saving sends it to remark_name, then stores it locally only after the
 * server accepts. The profile, block and report buttons hand the same userId to InfoDetailActivity
 * and UserReportActivity.
 */
package com.belnetec.betterman.main.message.chatmore;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.main.base.userreport.UserReportActivity;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.belnetec.erp.im_easeui.base.GlideApp;

/**
 * 聊天的更多：对方的头像和名字、备注名、查看资料、拉黑、举报
 */
public class ChatMoreActivity extends BaseActivity {
    /**
     * The whole component is kept because the repository is fetched from it when a button is
     * tapped.
     */
    private AppComponent appComponent;

    public static void startAction(Activity activity, String nickName, String headImage, String userId) {
        activity.startActivity(new Intent(activity, ChatMoreActivity.class)
                .putExtra("nickName", nickName)
                .putExtra("headImage", headImage)
                .putExtra("userId", userId));
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_chat_more, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    protected void initData() {
        // The userId extra keys the local remark and every server call on this screen.
        String userId = getIntent().getStringExtra("userId");
        GlideApp.with(this).load(getIntent().getStringExtra("headImage")).circleCrop().into((ImageView) findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("nickName"));
        EditText etRemark = findViewById(R.id.et_remark);
        // An empty string shows when no remark has been stored for this user.
        etRemark.setText(UserShared.with().getNameRemark(userId, ""));
        findViewById(R.id.btn_save_remark).setOnClickListener(v -> {
            // The text is trimmed; an empty remark is still sent.
            String remark = etRemark.getText().toString().trim();
            // The local copy is written only in onResultOk. If the call fails, the field keeps the
            // typed text but nothing is stored locally.
            appComponent.commonRepository().remark_name(bindToLifecycle(), userId, remark, new DefaultCallback<Result<Object>>() {
                @Override
                public boolean onResultOk(int code, Result<Object> result) {
                    // 对方的环信 id 本页不知道，备注按用户 id 存
                    UserShared.with().saveNameRemark(userId, remark, null);
                    ToastHaonanUtil.showText("备注已保存");
                    return true;
                }
            });
        });
        findViewById(R.id.btn_profile).setOnClickListener(v -> InfoDetailActivity.startAction(this, userId));
        // 拉黑、举报：同资料页的更多
        findViewById(R.id.btn_block).setOnClickListener(v -> InfoDetailActivity.block(this, appComponent.commonRepository(), userId));
        // Reporting opens a separate screen with the same user id.
        findViewById(R.id.btn_report).setOnClickListener(v -> UserReportActivity.startAction(this, userId));
    }
}
