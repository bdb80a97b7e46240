package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Facebook Audience Network's AdSettings: keeps the test devices it is given.
 */
public class AdSettings {

    private static final Set<String> sTestDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        sTestDevices.add(deviceIdHash);
    }
}
