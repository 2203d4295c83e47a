package com.belnetec.betterman;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnetec.betterman.base.netapi.URLConstant;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.hx.db.HxDBManager;
import com.belnetec.betterman.util.haonan.DoubleUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelectorActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stub.server.ApiServer;
import stub.server.User;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would, against the API stand-in on loopback: starts activities the app
 * starts, lets time pass on the main looper, and reads what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        URLConstant.BASE_URL = server.url();
        // the app's singletons outlive one test's Application: start each test as a fresh install
        fresh(UserShared.class, "instance", null);
        fresh(DoubleUtils.class, "lastClickTime", 0L);
        fresh(DebouncingOnClickListener.class, "enabled", true);
        SPUtils.getInstance("UserShared").clear();
        UserShared.with().logout();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopServer() {
        // utilcode keeps the activity stack across tests: close this test's activities
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) started.get(i).pause().stop().destroy();
        }
        started.clear();
        server.stop();
        EMClient.reset();
        HxDBManager.getInstance().closeDB();
    }

    /** Each user's device token, for the requests other clients make. */
    protected final Map<String, String> tokenOf = new HashMap<>();

    /**
     * Another phone signs up as the app does: a device token, an SMS code, sign-in by code, an IM id
     * and a completed profile (birthday `age` years ago; the avatar's address, no picture behind it).
     */
    protected User signUp(String phone, String name, int age, int height, int weight, int role) throws IOException {
        String token = (String) ((Map<?, ?>) call(null, "index/token", "key", "k")).get("token");
        call(token, "index/send_code", "phone", phone, "type", "0");
        String id = (String) ((Map<?, ?>) call(token, "user/login", "phone", phone, "sms_code", server.smsCodes.get(phone), "type", "2")).get("id");
        tokenOf.put(id, token);
        call(token, "user/get_im_id");
        long birthday = LocalDate.now(ZoneOffset.UTC).minusYears(age).minusDays(1).toEpochDay() * 86400;
        call(token, "user/save_profile", "head_img", server.url() + "files/" + phone + ".png", "name", name, "birthday", String.valueOf(birthday), "height", String.valueOf(height),
                "weight", String.valueOf(weight), "role", String.valueOf(role));
        return server.users.get(id);
    }

    /** This device signed in as the user on an earlier run: the stored token and profile, the IM session. */
    protected void signedInAs(User u) {
        EMClient.getInstance().login(u.sn, u.phone, null);
        waitUntil("IM login", () -> EMClient.getInstance().isLoggedInBefore());
        UserShared.with().updateToken(tokenOf.get(u.id));
        UserShared.with().login(new UserInfo(u.id, u.name, u.headImg, tokenOf.get(u.id), u.sn, u.phone, 0, 0));
    }

    /** A request as that client's app makes it; answers the data, and fails on an error answer. */
    protected Object call(String token, String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder request = new Request.Builder().url(server.url() + path).post(body.build());
        if (token != null) request.header("token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            Map<?, ?> result = new Gson().fromJson(response.body().string(), Map.class);
            if (((Number) result.get("code")).intValue() != 1) fail(path + ": " + result.get("msg"));
            return result.get("data");
        }
    }

    /** Sets a static field as a new process starts with it (each test's clock starts over, too). */
    private static void fresh(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run, 50 ms of app time per step, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A user's pause between taps (the app drops taps that follow within 500 ms). */
    protected static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The activities a test started, closed after it as the user would leave them. */
    protected static final List<ActivityController<?>> started = new ArrayList<>();

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Waits for the app to start an activity and starts it as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(expected.getSimpleName(), () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return start(expected, started[0]);
    }

    /** Hands a finished activity's result to the activity that started it for a result, as Android would. */
    protected static void returnResult(Activity caller, Activity finished) {
        waitUntil(finished.getClass().getSimpleName() + " finishing", finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Picks the only item the gallery lists (tapping "Done" when several may be picked) and returns it to the screen that asked. */
    protected static void pickPhoto(Activity caller) {
        PictureSelectorActivity picker = next(PictureSelectorActivity.class);
        GridView grid = find(root(picker), GridView.class);
        waitUntil("the item listed", () -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        ArrayList<View> done = new ArrayList<>();
        root(picker).findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT);
        // where one item at most may be picked, the tap itself returned it and turned "Done" off
        if (done.get(0).isEnabled()) done.get(0).performClick();
        returnResult(caller, picker);
    }

    /** Types the text into the input dialog shown last and confirms it. */
    protected static void input(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Chooses an item of the list dialog shown last. */
    protected static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    /** Puts a photo into the device's media store, as the camera would, and answers its file. */
    protected static File deviceImage() throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_0001.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri uri = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor c = app().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The text of the latest toast, also of one with its own view (as utilcode's ToastUtils shows). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        List<String> shown = toast == null || toast.getView() == null ? new ArrayList<>() : texts(toast.getView());
        return shown.isEmpty() ? ShadowToast.getTextOfLatestToast() : shown.get(0);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first view of that type in the tree. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the visible text, as a user does: the nearest clickable view holding it gets the click. */
    protected static void click(View root, String text) {
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** The texts a user sees on the view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
