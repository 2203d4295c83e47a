/*
 * Requests runtime permissions through a fragment only when some are missing, and queues the
 * caller's action. The page must forward its permission result to notifyPermissionsChange, which
 * settles and clears every queued action at once.
 */
package com.belnetec.erp.im_easeui.runtimepermission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：缺的才申请，结果由页面的 onRequestPermissionsResult 转给 notifyPermissionsChange
 */
public class PermissionsManager {
    public static final int REQUEST_CODE = 0x70;
    private static final PermissionsManager instance = new PermissionsManager();
    /**
     * Shared by all requests and not keyed by request, so one result settles every waiting action.
     */
    private final List<PermissionsResultAction> pending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return instance;
    }

    /**
     * 都已有时立即 onGranted，否则由 fragment 申请缺的那些
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        pending.add(action);
        // Asking through the fragment sends the result to that fragment's
        // onRequestPermissionsResult.
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        String denied = null;
        // Stops at the first denial, e.g. CAMERA granted and RECORD_AUDIO denied gives
        // onDenied(RECORD_AUDIO).
        for (int i = 0; i < permissions.length && denied == null; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied = permissions[i];
        }
        for (PermissionsResultAction action : pending) {
            if (denied == null) action.onGranted();
            else action.onDenied(denied);
        }
        pending.clear();
    }
}
