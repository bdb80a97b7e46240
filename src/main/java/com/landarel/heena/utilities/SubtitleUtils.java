/*
 * Builds an ExoPlayer media source that loads one SubRip subtitle file from a URI as a single
 * sample, returning null when the context or URI is null.
 */
package com.landarel.heena.utilities;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

public class SubtitleUtils {

    public static final String EXT_SRT = ".srt";

    public static MediaSource buildSubtitleSource(Context context, Uri uri){
        if(context==null|| uri ==null) return null;
        // A user agent built from the app context, with no transfer listener, feeds the data
        // source that reads the URI.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "landarel"),null);
        // The format is always marked SubRip with language "en", whatever the file holds, and
        // C.TIME_UNSET leaves the duration unknown.
        return new SingleSampleMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri,
                        new Format.Builder().setSampleMimeType(MimeTypes.APPLICATION_SUBRIP)
                         .setSelectionFlags(Format.NO_VALUE).setLanguage("en")
                         .build(),C.TIME_UNSET);
    }
}
