/*
 * Collects a report about one post and sends it through the presenter. The user picks one of seven
 * type rows with op, fills the description through a popup in et, and adds up to nine local images
 * with iv_add; onActivityResult appends the picks and updateListImg redraws the thumbnail strip.
 * commit joins type and description, uploads the images first when there are any, and only then
 * calls postReport; postReportOk closes the host activity.
 */
package com.belnetec.betterman.main.base.postreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.base.netapi.FileService;
import com.belnetec.betterman.main.base.postreport.inject.DaggerPostReportComponent;
import com.belnetec.betterman.main.base.postreport.inject.PostReportModule;
import com.belnetec.betterman.util.ImageUtil;
import com.belnetec.betterman.widget.xpopup.CustomInputConfirmPopupView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

/**
 * 动态举报：类型、描述、最多 9 张图片
 */
public class PostReportFragment extends BaseFragment<PostReportPresenter> implements PostReportContract.View {
    Toolbar toolbar;
    LinearLayout ll_imgs;
    TextView et;
    /**
     * Check marks for the seven type rows, in the same order as the rows and labels used by op.
     */
    View iv_1, iv_2, iv_3, iv_4, iv_5, iv_6, iv_7;
    /**
     * Labels of the type rows; the chosen one's text becomes reportType, and tv_1's text is the
     * fallback in commit.
     */
    TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7;
    /**
     * Set by PostReportFragment_MembersInjector and used only for the image upload in commit.
     */
    FileService fileService;

    private String post_id, reportType;
    /**
     * 选中的本地图片，按选择顺序
     */
    private final ArrayList<String> localImg = new ArrayList<>();

    public static PostReportFragment newInstance(String post_id) {
        Bundle args = new Bundle();
        args.putString("post_id", post_id);
        PostReportFragment fragment = new PostReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParameter() {
        // Assumes the fragment was made by newInstance; without arguments getArguments returns
        // null and this line throws.
        post_id = getArguments().getString("post_id");
    }

    @Override
    protected void ComponentInject() {
        DaggerPostReportComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .postReportModule(new PostReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_post_report, viewGroup, false);
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getTitle() {
        return "举报";
    }

    public void iv_add() {
        // Lets the picker return only the remaining slots, e.g. 6 images already chosen gives a
        // limit of 9 - 6 = 3.
        if (localImg.size() < 9) ImageUtil.startPictureSelectorImgs(this, 9 - localImg.size());
        else showTips("最多上传9张图片");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are taken; they are appended, so localImg keeps selection
        // order across several rounds.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            localImg.addAll(ImageUtil.getMultipleSelectorImage(data));
            updateListImg();
        }
    }

    /**
     * 重建缩略图；点一张可删除它
     */
    private void updateListImg() {
        // Each rebuild starts from an empty strip and gives every tile its current index, so after
        // a removal the captured indices match localImg again.
        ll_imgs.removeAllViews();
        for (int i = 0; i < localImg.size(); i++) {
            int index = i;
            FrameLayout frameLayout = new FrameLayout(getContext());
            LinearLayout.LayoutParams flParam = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));
            // The right margin is 20 raw pixels, while the tile size is converted from dp.
            flParam.setMargins(0, 0, 20, 0);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.image_placeholder);
            ImageUtil.loadImg(getContext(), localImg.get(i), imageView);
            frameLayout.addView(imageView, new FrameLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100)));
            ImageView labelImgView = new ImageView(getContext());
            labelImgView.setImageResource(R.drawable.ic_file_cancel_24dp);
            frameLayout.addView(labelImgView, new FrameLayout.LayoutParams(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20), Gravity.RIGHT));
            frameLayout.setOnClickListener(v -> new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                    .setTitle("提示")
                    .setMessage("删除该图片？")
                    .setNegativeButton("确定", (dialog, which) -> {
                        // Removal is wired to the negative button labelled 确定; the positive button
                        // only closes the dialog.
                        localImg.remove(index);
                        updateListImg();
                    }).setPositiveButton("取消", (dialog, which) -> { }).show());
            ll_imgs.addView(frameLayout, flParam);
        }
    }

    public void commit() {
        // 没选类型时用第一个类型
        if (reportType == null) reportType = tv_1.getText().toString();
        // For type "A" and an empty description the content is "A " with the trailing space.
        String content = reportType + " " + et.getText().toString();
        if (localImg.isEmpty()) {
            // Without images the report goes out at once with an empty imgs string and no loading
            // indicator.
            mPresenter.postReport("", post_id, content, "");
            return;
        }
        setLoadingIndicator(true);
        ImageUtil.uploadImages(localImg, fileService, new ImageUtil.OnUploadImage() {
            @Override
            public void progress(String progress) {
            }

            @Override
            public void onUploadOk(String url) {
                // The uploaded address string is passed unchanged as imgs.
                mPresenter.postReport("", post_id, content, url);
            }

            @Override
            public void onUploadFail(String msg) {
                // On upload failure no report is sent; onFinish still hides the indicator.
                showTips(msg);
            }

            @Override
            public void onFinish() {
                setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void postReportOk() {
        ToastUtils.showLong("提交成功");
        getActivity().finish();
    }

    @Override
    public void showTips(String s) {
        KeyboardUtils.hideSoftInput(getView());
        ToastUtils.showLong(s);
    }

    /**
     * 选一个举报类型：只有它打勾
     */
    public void op(View v) {
        // The three arrays are parallel: row i shows check i and label i names its type. A click
        // whose id matches no row hides every check and leaves reportType as it was.
        View[] checks = {iv_1, iv_2, iv_3, iv_4, iv_5, iv_6, iv_7};
        TextView[] names = {tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7};
        int[] rows = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7};
        for (int i = 0; i < rows.length; i++) {
            checks[i].setVisibility(rows[i] == v.getId() ? View.VISIBLE : View.GONE);
            if (rows[i] == v.getId()) reportType = names[i].getText().toString();
        }
    }

    /**
     * 描述：在输入框里写，最多 1000 字
     */
    public void et() {
        CustomInputConfirmPopupView input = new CustomInputConfirmPopupView(getContext());
        input.setTitleContent("", "请输入", "");
        // The popup opens with the current description so editing continues from it; confirming
        // writes the text back into et.
        input.inputContent = et.getText().toString();
        input.setListener(text -> et.setText(text), null);
        input.setMaxLength(1000);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        new XPopup.Builder(getContext()).asCustom(input).show();
    }
}
