package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's Ad (the ad service is not rebuilt): the common type of
 * every ad that the listeners are told about.
 */
public interface Ad {
}
