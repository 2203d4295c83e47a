/*
 * Multipart upload calls that return a plain Call of the raw response body, which the caller must
 * execute and parse.
 */
package com.belnetec.betterman.base.netapi;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface FileService {
    /**
     * Sends the token as a header, the map entries as named parts, and the file as one more part.
     */
    @Multipart
    @POST("upload/upload_img")
    Call<ResponseBody> upload(@Header("token") String token,@PartMap() Map<String, RequestBody> maps, @Part MultipartBody.Part file);

    /**
     * Same request shape as upload, but posted to upload_picture.
     */
    @Multipart
    @POST("upload/upload_picture")
    Call<ResponseBody> upload_picture(@Header("token") String token,@PartMap() Map<String, RequestBody> maps, @Part MultipartBody.Part file);

}
