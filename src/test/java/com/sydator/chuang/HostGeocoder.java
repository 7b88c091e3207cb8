/*
 * Replaces Android's Geocoder in Robolectric: answer stores one address in a static list, and
 * every getFromLocation call returns a copy of that list whatever the coordinates, isPresent
 * reports a geocoder, and the resetter empties the list between tests.
 */
package com.sydator.chuang;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The host's Geocoder, with one answer shared by every instance (the map stand-ins make their own). */
@Implements(Geocoder.class)
public class HostGeocoder {
    private static final List<Address> ADDRESSES = new ArrayList<>();

    /**
     * Clears first so that a test's last call wins; for example, answer with a province, a city
     * and a district sets one address whose first line is the street text passed in.
     */
    static void answer(String province, String city, String district, String line) {
        ADDRESSES.clear();
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setAddressLine(0, line);
        ADDRESSES.add(address);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Returns a copy so that callers cannot change the shared answer; maxResults is not
        // applied, and before any answer the list is empty.
        return new ArrayList<>(ADDRESSES);
    }

    @Resetter
    public static void reset() {
        ADDRESSES.clear();
    }
}
