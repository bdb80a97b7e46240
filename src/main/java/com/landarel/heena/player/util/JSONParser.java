package com.landarel.heena.player.util;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JSONParser {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Blocking GET; returns the response body as text. Call it off the main thread.
     */
    public static String okhttpGET(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            return response.body().string();
        }
    }
}
