// Stand-in for PictureSelector 2.2 (com.luck.picture.lib) in this project: its runtime-permission helper.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final Activity activity;

    /** activity must be a FragmentActivity: the system's answer is caught by a headless fragment added to it. */
    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * On subscribe (main thread): emits true at once if every permission is already granted;
     * otherwise asks the system for the missing ones and emits true only if all were granted. Then completes.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            Requester requester = (Requester) fm.findFragmentByTag(TAG);
            if (requester == null) {
                requester = new Requester();
                fm.beginTransaction().add(requester, TAG).commitNowAllowingStateLoss();
            }
            requester.ask(missing.toArray(new String[0]), emitter);
        });
    }

    /** Headless fragment that issues the request and receives onRequestPermissionsResult. */
    public static class Requester extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> waiting = new SparseArray<>();
        private int nextCode;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int code = (nextCode++ & 0xff) + 1;
            waiting.put(code, emitter);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] results) {
            ObservableEmitter<Boolean> emitter = waiting.get(code);
            if (emitter == null) return;
            waiting.remove(code);
            boolean granted = results.length > 0;
            for (int r : results) granted &= r == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
