/*
 * Wraps one Baidu LocationClient built from the given Context. Listeners are registered on it and
 * an option is set, then start begins fixes and stop ends them. setLocationOption stops a running
 * client before applying the option and does not restart it, so start must be called again
 * afterwards.
 */
package com.garvorix.sixian.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/** The app's one location client, held by BaseApplication. */
public class LocationService {
    private final LocationClient client;
    /**
     * Built on the first call to getDefaultLocationClientOption and returned as the same object
     * after that, so a caller's changes to it show up in later calls.
     */
    private LocationClientOption mOption;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        // Returns false only for a null listener, and there is no check for a listener that is
        // already registered.
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        if (client.isStarted()) {
            // Stopped first so that the new option is applied to an idle client; nothing here
            // restarts it.
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    /** bd09ll coordinates with the address and a description of the place. */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built only once, so the three settings below are applied a single time.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setCoorType("bd09ll");
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
        }
        return mOption;
    }

    public void start() {
        // Guarded so that start and stop can each be called repeatedly without effect once in that
        // state.
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
