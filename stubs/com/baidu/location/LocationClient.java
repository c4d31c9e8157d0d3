// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClient (not served). There is no positioning here:
// the position is a setting, system property "location.latlng" = "lat,lng" (default: a point in the data set's city);
// its city and address come from the data set (com.baidu.data.TransitData). Fixes reach the listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.baidu.data.TransitData;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String LOCATION_PROPERTY = "location.latlng";
    private static boolean agreed;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {}

    public static void setAgreePrivacy(boolean agree) { agreed = agree; }

    public void setLocOption(LocationClientOption option) { this.option = option; }
    public LocationClientOption getLocOption() { return option; }

    public void registerLocationListener(BDAbstractLocationListener l) { if (!listeners.contains(l)) listeners.add(l); }
    public void unRegisterLocationListener(BDAbstractLocationListener l) { listeners.remove(l); }

    public boolean isStarted() { return started; }

    public void start() {
        if (!agreed) return; // the SDK does nothing before the privacy consent
        started = true;
        requestLocation();
    }

    public int requestLocation() {
        if (!started) return 1;
        handler.post(() -> {
            if (!started) return;
            BDLocation fix = locate(option);
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
        return 0;
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** The configured position, with the city and the address of the nearest named place when it lies in the data set's city. */
    static BDLocation locate(LocationClientOption option) {
        LatLng p = configuredPosition();
        Address a;
        if (option.needAddress && TransitData.inCity(p)) {
            TransitData.Place near = TransitData.nearestPlace(p);
            a = new Address(near.address, TransitData.PROVINCE, TransitData.CITY, TransitData.CITY_CODE, near.district,
                    near.district, near.name, near.adcode);
        } else {
            a = new Address(null, null, null, null, null, null, null, null);
        }
        return new BDLocation(p.latitude, p.longitude, 30f, 0f, a, option.coorType);
    }

    public static LatLng configuredPosition() {
        String v = System.getProperty(LOCATION_PROPERTY);
        if (v != null) {
            String[] f = v.split(",");
            if (f.length == 2) {
                try {
                    return new LatLng(Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return new LatLng(39.909400, 116.410400); // near Wangfujing in the sample city
    }
}
