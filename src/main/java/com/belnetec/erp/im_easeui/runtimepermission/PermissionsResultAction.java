/*
 * Callback for one permission request: all granted, or the first denied one.
 */
package com.belnetec.erp.im_easeui.runtimepermission;

/**
 * 一次权限申请的结果
 */
public interface PermissionsResultAction {
    void onGranted();

    /**
     * permission：第一个被拒绝的权限
     */
    void onDenied(String permission);
}
