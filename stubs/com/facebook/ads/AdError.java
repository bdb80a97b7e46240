package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError: the reason a load failed. The stand-in fills
 * no request, so every load ends with {@link #NO_FILL}.
 */
public class AdError {

    public static final AdError NO_FILL = new AdError("No fill");

    private final String mErrorMessage;

    public AdError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
