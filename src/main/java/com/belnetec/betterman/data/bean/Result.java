/*
 * Response envelope holding a status code, a message and a typed payload; the nested Error carries
 * a code and message for a failed call.
 */
package com.belnetec.betterman.data.bean;

/**
 * 服务器统一返回：code 1 成功，0 失败，233 未登录；msg 提示；data 数据
 */
public class Result<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Only code and data have setters, so msg can be changed only by reflection.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 失败信息：服务器的 code 和 msg，或网络异常的说明
     */
    public static class Error {
        private final int errorCode;
        private final String errorMessage;

        /**
         * Both values are final, so an Error cannot change after construction.
         */
        public Error(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
