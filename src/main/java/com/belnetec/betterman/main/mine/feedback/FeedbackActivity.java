/*
 * Feedback form with content, a contact field and up to MAX images. Picked paths are kept in
 * paths, and thumbnails are inserted into the picture row. submit shows a progress dialog. With no
 * images it saves at once; otherwise ImageUtil.uploadImages sends every path to the file service
 * and hands one url string to save. Upload failure dismisses the dialog and shows the message.
 * save posts the form; on success it shows a toast and closes the screen, and onFinish dismisses
 * the dialog.
 */
package com.belnetec.betterman.main.mine.feedback;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.dagger.AppComponent;
import com.belnetec.betterman.base.mvp.BaseActivity;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.fragment.ProgressDialog;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.util.ImageUtil;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.blankj.utilcode.util.ConvertUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：内容、联系方式和最多 3 张图片（先上传 upload/upload_img）> feedback/save
 */
public class FeedbackActivity extends BaseActivity {
    /**
     * Image cap: the picker is limited to the remaining slots, and the add button hides once the
     * cap is reached.
     */
    private static final int MAX = 3;
    private CommonRepository mModel;
    /**
     * Local image paths in pick order; this list only grows.
     */
    private final List<String> paths = new ArrayList<>();
    private LinearLayout ll_pictures;
    private ProgressDialog progress;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_haonan_feedback, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        mModel = appComponent.commonRepository();
    }

    @Override
    protected void initData() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("意见反馈");
        toolbar.setNavigationOnClickListener(v -> finish());
        ll_pictures = findViewById(R.id.ll_pictures);
        progress = ProgressDialog.create(this);
        // The picker allows only the remaining slots: with one image already picked, at most two
        // more can be chosen.
        findViewById(R.id.tv_add).setOnClickListener(v -> PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX - paths.size()).selectionMode(PictureConfig.MULTIPLE).compress(true).forResult(PictureConfig.CHOOSE_REQUEST));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) return;
        for (String path : ImageUtil.getMultipleSelectorImage(data)) {
            paths.add(path);
            ImageView iv = new ImageView(this);
            // 72 dp is converted to pixels for the screen density, giving a square thumbnail.
            int size = ConvertUtils.dp2px(72);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = ConvertUtils.dp2px(8);
            // The thumbnail is inserted before the row's last child, so that child stays at the
            // end as images are added.
            ll_pictures.addView(iv, ll_pictures.getChildCount() - 1, lp);
            ImageUtil.loadImgRound(this, path, iv, 6);
        }
        // The add button stays visible while fewer than 3 images are held: with 2 it shows, with 3
        // it is gone.
        findViewById(R.id.tv_add).setVisibility(paths.size() < MAX ? View.VISIBLE : View.GONE);
    }

    /** 有图先上传，再把地址（逗号分隔）随内容提交 */
    private void submit() {
        progress.show();
        // Without images the form is saved straight away with an empty picture string.
        if (paths.isEmpty()) {
            save("");
            return;
        }
        ImageUtil.uploadImages(paths, App.getApp().getAppComponent().fileService(), new ImageUtil.OnUploadImage() {
            @Override
            public void progress(String text) {
            }

            @Override
            public void onUploadOk(String url) {
                // The uploaded url string becomes the picture field of the saved form.
                save(url);
            }

            @Override
            public void onUploadFail(String msg) {
                // After a failed upload nothing is saved and paths is kept, so tapping submit
                // again uploads every image again.
                progress.dismiss();
                ToastHaonanUtil.showError(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void save(String pictures) {
        // The fields are read when saving, after any upload, so edits made during the upload are
        // sent.
        String content = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
        String contact = ((EditText) findViewById(R.id.et_contact)).getText().toString().trim();
        // 服务的字段依次为 content、phone、qq、wechat、image_url：联系方式填在 phone
        mModel.feedback_save(bindToLifecycle(), content, contact, "", "", pictures, new DefaultCallback<Result<Object>>() {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                ToastHaonanUtil.showText("提交成功，感谢您的反馈");
                // The screen closes only after the server accepts the feedback.
                finish();
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                progress.dismiss();
            }
        });
    }
}
