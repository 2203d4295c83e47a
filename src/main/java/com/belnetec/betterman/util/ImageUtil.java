/*
 * Loads images into views with Glide, opens the picture picker and turns its result into file
 * paths, and uploads files one by one to the server. An upload runs on a new thread and posts
 * progress and the final result to the main thread through HandlerUtils. It stops at the first
 * failure. A full success joins the returned addresses with commas; the two public upload methods
 * differ only in which FileService call they make.
 */
package com.belnetec.betterman.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.GlobalVariable;
import com.belnetec.betterman.base.netapi.FileService;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.sp.UserShared;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 图片：加载、从相册选择、上传
 */
public class ImageUtil {

    /**
     * 地址、文件或资源 id
     */
    public static void loadImg(Context context, Object model, ImageView imageView) {
        // model goes to Glide as is, so any type Glide can load works here.
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * 头像：圆形，没有或加载失败时为灰色圆
     */
    public static void loadHeadImg(Context context, String url, ImageView imageView) {
        // Both the placeholder and the error image are the avatar background, so the spot stays a
        // round grey shape until the image loads, and stays that way if it fails.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.haonan_bg_avatar).error(R.drawable.haonan_bg_avatar))
                .into(imageView);
    }

    /**
     * 居中裁剪，圆角 radius dp
     */
    public static void loadImgRound(Context context, String url, ImageView imageView, int radius) {
        // Converts dp to pixels first; for example, radius 8 on a 3x screen becomes 24 px.
        loadImgXpopup(context, url, imageView, ConvertUtils.dp2px(radius));
    }

    /**
     * 可点开大图浏览的图片：居中裁剪，圆角 radius 像素
     */
    public static void loadImgXpopup(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }

    /**
     * 从相册选图，最多 max 张；结果回到 fragment 的 onActivityResult（PictureConfig.CHOOSE_REQUEST）
     */
    public static void startPictureSelectorImgs(Fragment fragment, int max) {
        // A max of 1 uses single-select mode; any other value uses multiple-select mode.
        // Compression is turned on for every pick.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max)
                .selectionMode(max == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选中图片的路径：裁剪的、压缩的，或原图
     */
    public static List<String> getMultipleSelectorImage(Intent data) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            // Prefers the cropped file, then the compressed one, then the original path.
            paths.add(media.isCut() ? media.getCutPath() : media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
        return paths;
    }

    public interface OnUploadImage {
        void progress(String progress);

        /**
         * @param url 上传后的地址，多张以逗号分隔
         */
        void onUploadOk(String url);

        void onUploadFail(String msg);

        void onFinish();
    }

    /**
     * 依次上传（upload/upload_img），回调在界面线程
     */
    public static void uploadImages(List<String> paths, FileService fileService, OnUploadImage listener) {
        // Each request gets an empty field map and the file part; upload supplies the token when
        // it makes the call.
        upload(paths, (token, part) -> fileService.upload(token, new HashMap<>(), part), listener);
    }

    /**
     * 依次上传到相册（upload/upload_picture），回调在界面线程
     */
    public static void uploadPictures(List<String> paths, FileService fileService, OnUploadImage listener) {
        upload(paths, (token, part) -> fileService.upload_picture(token, new HashMap<>(), part), listener);
    }

    private interface UploadCall {
        Call<ResponseBody> apply(String token, MultipartBody.Part file);
    }

    /**
     * Runs on its own thread because Call.execute blocks. Once the loop ends, or an IOException
     * stops it, exactly one of onUploadOk or onUploadFail is posted to the main thread, then
     * onFinish.
     */
    private static void upload(List<String> paths, UploadCall request, OnUploadImage listener) {
        new Thread(() -> {
            StringBuilder urls = new StringBuilder();
            String error = null;
            try {
                // error != null stops the loop at the first failed file, and the addresses
                // collected before it are dropped; with an empty paths list no request is made and
                // onUploadOk receives "".
                for (int i = 0; i < paths.size() && error == null; i++) {
                    // Progress counts from 1: the second of three files posts "2/3" as it starts.
                    String progress = (i + 1) + "/" + paths.size();
                    HandlerUtils.post(() -> listener.progress(progress));
                    File file = new File(paths.get(i));
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                            RequestBody.create(MediaType.parse("image/*"), file));
                    // The token is read again for each file; a null body, which Retrofit returns
                    // for a non-2xx response, counts as a failure.
                    ResponseBody body = request.apply(UserShared.with().getToken(), part).execute().body();
                    Result<String> result = body == null ? null
                            : new Gson().fromJson(body.string(), new TypeToken<Result<String>>() {}.getType());
                    // Any code other than REQUEST_CODE_SUCCEED fails the whole upload with the
                    // server's message.
                    if (result == null || result.getCode() != GlobalVariable.REQUEST_CODE_SUCCEED) {
                        error = result == null ? "上传失败" : result.getMsg();
                    } else {
                        // A comma goes only between entries: "a", then "a,b", then "a,b,c".
                        urls.append(urls.length() == 0 ? "" : ",").append(result.getData());
                    }
                }
            } catch (IOException e) {
                // Covers both the network call and reading the body; the remaining files are
                // skipped.
                error = "网络异常，请稍后再试";
            }
            // Copied into an effectively final local so the posted lambda can read it.
            String fail = error;
            HandlerUtils.post(() -> {
                if (fail == null) listener.onUploadOk(urls.toString());
                else listener.onUploadFail(fail);
                listener.onFinish();
            });
        }).start();
    }
}
