package com.onesignal.q3.c;

/**
 * Stand-in for the OneSignal SDK's influence channel type (obfuscated name q3.c.b) that
 * com.onesignal.r3.b.a holds. No member of it is called.
 */
public class b {
}
