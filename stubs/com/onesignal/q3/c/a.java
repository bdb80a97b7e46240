package com.onesignal.q3.c;

/**
 * Stand-in for a OneSignal SDK influence class (obfuscated name q3.c.a) that
 * com.onesignal.r3.b.c_2 names as a list element type. No member of it is called.
 */
public class a {
}
