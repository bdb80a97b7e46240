package com.onesignal;

/**
 * Stand-in for a OneSignal SDK class (obfuscated name i2) that the SDK's outcome-event cache
 * interface com.onesignal.r3.b.c_2 takes as a parameter type. No member of it is called.
 */
public class i2 {
}
