package com.landarel.heena.utilities;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.r;

import e.a.a.b.o1.a0;
import e.a.a.b.o1.n0;
import e.a.a.b.r1.h0;

public class SubtitleUtils {

    public static final String EXT_SRT = ".srt";

    public static a0 buildSubtitleSource(Context context, Uri uri){
        // Returns null for a null context or uri, so callers must check the result.
        if(context==null|| uri ==null) return null;
        r dataSourceFactory = new r(context,
                h0.U(context, "landarel"),null);
        // The subtitle track is declared as SubRip with language "en", matching EXT_SRT files.
        return new n0.b(dataSourceFactory)
                .a(uri,
                        e.a.a.b.h0.C(null, "application/x-subrip", null,
                         -1, -1,"en",
                         null,Long.MAX_VALUE),-9223372036854775807L);
    }
}
