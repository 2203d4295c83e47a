/*
 * Builds one Retrofit setup for the app's API and sends results to callbacks. Each instance makes
 * its own OkHttp client, whose interceptor adds the stored token header. Gson parses the bodies,
 * RxJava 2 adapts the calls, and the instance exposes the two service interfaces built from it.
 * call() runs a request on an io thread and sorts the reply by its code into onResultOk or
 * onResultOtherError. Stream errors become onCallException, and both paths end with onFinish.
 */
package com.belnetec.betterman.util.netutils;

import com.belnetec.betterman.base.GlobalHttpHandler;
import com.belnetec.betterman.base.GlobalVariable;
import com.belnetec.betterman.base.netapi.CommonService;
import com.belnetec.betterman.base.netapi.FileService;
import com.belnetec.betterman.base.netapi.URLConstant;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.blankj.utilcode.util.StringUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit 服务和统一的回调分发
 */
public class HttpMethods {

    /**
     * 每个请求都带上保存的 token
     */
    private static final GlobalHttpHandler TOKEN_HANDLER = new GlobalHttpHandler() {
        @Override
        public Request onHttpRequestBefore(okhttp3.Interceptor.Chain chain, Request request) {
            String token = UserShared.with().getToken();
            // The token is read for each request, so a login or logout counts from the next call;
            // an empty or null token sends no header at all.
            return StringUtils.isEmpty(token) ? request : request.newBuilder().header("token", token).build();
        }

        @Override
        public okhttp3.Response onHttpResultResponse(String httpResult, okhttp3.Interceptor.Chain chain, okhttp3.Response response) {
            // Responses pass through unchanged.
            return response;
        }
    };

    private final CommonService commonService;
    private final FileService fileService;

    public HttpMethods() {
        // Allows 15 s to connect and 30 s to read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> TOKEN_HANDLER.onHttpResultResponse(null, chain,
                        chain.proceed(TOKEN_HANDLER.onHttpRequestBefore(chain, chain.request()))))
                .build();
        // Both services share BASE_URL; the RxJava 2 adapter lets service methods return
        // Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URLConstant.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        commonService = retrofit.create(CommonService.class);
        fileService = retrofit.create(FileService.class);
    }

    public CommonService getCommonService() {
        return commonService;
    }

    public FileService getFileService() {
        return fileService;
    }

    /**
     * 在 io 线程请求，主线程回调；lifecycle 不为空时页面销毁即取消
     */
    @SuppressWarnings("unchecked")
    public <T extends Result> void call(LifecycleTransformer lifecycle, Observable<T> observable, DefaultCallback<T> callback) {
        // Subscribes on io and delivers on the main thread, so callbacks can touch views.
        Observable<T> o = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (lifecycle != null) {
            // The lifecycle transformer ends the stream when its bound event fires; after that no
            // callback runs, not even onFinish.
            o = o.compose(lifecycle);
        }
        o.subscribe(result -> {
            // A successful HTTP reply isn't enough: only a body code equal to REQUEST_CODE_SUCCEED
            // counts as OK. Other codes go to onResultOtherError with the server's code and
            // message. The booleans the callbacks return are ignored.
            if (result.getCode() == GlobalVariable.REQUEST_CODE_SUCCEED) {
                callback.onResultOk(result.getCode(), result);
            } else {
                callback.onResultOtherError(result.getCode(), new Result.Error(result.getCode(), result.getMsg()));
            }
            callback.onFinish();
        }, e -> {
            // Network failures, HTTP error statuses and parse errors all arrive here as code -1
            // with the exception's message.
            callback.onCallException(e, new Result.Error(-1, e.getMessage()));
            callback.onFinish();
        });
    }
}
