package com.onesignal.r3.b;

/**
 * Stand-in for the OneSignal SDK's outcome event type (obfuscated name r3.b.b) that
 * com.onesignal.r3.b.c_2 stores and hands back. No member of it is called.
 */
public class b {
}
