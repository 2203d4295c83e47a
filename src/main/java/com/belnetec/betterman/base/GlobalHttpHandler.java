/*
 * Callback pair for an OkHttp interceptor: one may rewrite each request before it is sent, the
 * other may rebuild each response using its body text. EMPTY is the pass-through implementation.
 */
package com.belnetec.betterman.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局拦截
 */

public interface GlobalHttpHandler {
  /**
   * 这里可以在请求服务器之前可以拿到 {@link Request}
   * 进行一些操作
   */
  @NonNull
  Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);

  /**
   * 这里可以拿到 {@link Response}可以先解析,然后重新构建生成一个新的返回给用户
   * 否则你需要重新{@link Response#newBuilder()}生成
   */
  @NonNull
  Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

  /**
   * No-op default that returns the same request and response objects and ignores httpResult.
   */
  GlobalHttpHandler EMPTY = new GlobalHttpHandler() {
    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
      return request;
    }

    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
      return response;
    }
  };
}
