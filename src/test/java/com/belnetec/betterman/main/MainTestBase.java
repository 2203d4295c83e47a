package com.belnetec.betterman.main;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belnetec.betterman.AppTestBase;
import com.belnetec.betterman.R;
import com.belnetec.betterman.main.common.launch.LaunchActivity;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stub.server.User;

import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tests: a signed-in user at a known place among other users who signed up
 * through the app's own calls.
 */
@Config(shadows = MainTestBase.ShadowGeocoderAt.class)
public abstract class MainTestBase extends AppTestBase {
    protected User me;
    protected IndexHaoNanAppActivity main;

    /** Geocoder answers the address set by locateAt. */
    @Implements(Geocoder.class)
    public static class ShadowGeocoderAt {
        static Address address;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return address == null ? Collections.emptyList() : Collections.singletonList(address);
        }
    }

    @Before
    public void signedIn() throws Exception {
        // at the place the device reports (sent on an earlier run)
        me = person("我", 30, 175, 65, 1, 22.54, 114.06);
        signedInAs(me);
        locateAt(22.54, 114.06, "广东省", "深圳市");
    }

    /** A user who signed up through the app with a profile and, when lat is given, sent a place. */
    protected User person(String name, int age, int height, int weight, int role, Double lat, Double lng) throws IOException {
        User u = signUp("1380000" + (1000 + server.users.size()), name, age, height, weight, role);
        if (lat != null) post(u, "user/update_position", "lng", lng.toString(), "lat", lat.toString(), "province", "", "city", "");
        return u;
    }

    /** The device's GPS fix and the address the geocoder gives for it. */
    protected static void locateAt(double lat, double lng, String province, String city) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ShadowGeocoderAt.address = new Address(Locale.CHINA);
        ShadowGeocoderAt.address.setAdminArea(province);
        ShadowGeocoderAt.address.setLocality(city);
    }

    protected static void locationOff() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /** Launches the app as the signed-in user and returns the main screen it reaches. */
    protected IndexHaoNanAppActivity openMain() {
        start(LaunchActivity.class, new Intent());
        return main = next(IndexHaoNanAppActivity.class);
    }

    /** Whether the main screen's content shows the text. */
    protected boolean shows(String text) {
        return texts(main.findViewById(R.id.fl_main)).contains(text);
    }

    /** What another client does: a request to the server with that user's token. */
    protected void post(User as, String path, String... form) throws IOException {
        call(tokenOf.get(as.id), path, form);
    }

    /** A finger pulling the view down, as for pull-to-refresh. */
    protected static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            MotionEvent e = MotionEvent.obtain(t, t, (int) step[0], 50, step[1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
