// Stand-in for the Baidu location SDK (com.baidu.location) in this project: one fix from Android's LocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * start() takes the newest last-known location of the GPS and network providers (or, if there is none,
 * waits up to 30 s for the first update), reverse-geocodes it with Geocoder when the option asks for an
 * address, and hands the result to the registered listeners on the main thread, once per start().
 */
public class LocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final long WAIT_MS = 30_000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private LocationListener waiting;
    private final Runnable giveUp = () -> deliver(stopWaiting(), null, null);
    private int run;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        int current = ++run;
        main.post(() -> locate(current));
    }

    public void stop() {
        started = false;
        run++;
        stopWaiting();
    }

    public void restart() {
        stop();
        start();
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void locate(int current) {
        if (current != run) return;
        LocationManager lm = manager();
        Location best = null;
        try {
            for (String p : PROVIDERS) {
                Location l = lm.getAllProviders().contains(p) ? lm.getLastKnownLocation(p) : null;
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            if (best != null) {
                resolve(current, best);
                return;
            }
            waiting = l -> resolve(stopWaiting(), l);
            boolean any = false;
            for (String p : PROVIDERS) {
                if (lm.isProviderEnabled(p)) {
                    lm.requestLocationUpdates(p, 0, 0, waiting, Looper.getMainLooper());
                    any = true;
                }
            }
            if (any) main.postDelayed(giveUp, WAIT_MS);
            else deliver(stopWaiting(), null, null);
        } catch (SecurityException e) {
            deliver(stopWaiting(), null, null);
        }
    }

    /** Removes the pending update request, if any; returns the current run so a late answer can be matched. */
    private int stopWaiting() {
        main.removeCallbacks(giveUp);
        if (waiting != null) {
            manager().removeUpdates(waiting);
            waiting = null;
        }
        return run;
    }

    private void resolve(int current, Location location) {
        if (!option.needAddress) {
            deliver(current, location, null);
            return;
        }
        new Thread(() -> {
            Address address = null;
            try {
                @SuppressWarnings("deprecation")
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) address = found.get(0);
            } catch (Exception e) {
                // No geocoder backend on the device (IOException) or no answer: the fix is delivered without a city.
            }
            Address a = address;
            main.post(() -> deliver(current, location, a));
        }).start();
    }

    private void deliver(int current, Location fix, Address address) {
        if (current != run || !started) return;
        started = false;
        BDLocation result = new BDLocation(fix == null ? 0 : fix.getLatitude(), fix == null ? 0 : fix.getLongitude(),
                address == null ? null : address.getAdminArea(), address == null ? null : address.getLocality(),
                address == null ? null : address.getAddressLine(0));
        for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(result);
    }
}
