package com.landarel.heena.service;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.landarel.heena.data.DataLayerRule;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.stub.mediastore.DeviceMediaStore;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Media files that really play under Robolectric, and time that passes for the player. */
public final class TestMedia {
    private TestMedia() {}

    /** One second of 16-bit mono PCM in a WAV file: ExoPlayer feeds it straight to the AudioTrack. */
    public static File wav(File file) throws Exception {
        int rate = 8000;
        int bytes = rate * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(bytes);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    /** A song on the device: the file, registered in the MediaStore stand-in as the scanner would. */
    public static File addSong(Context context, File file) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.SIZE, wav(file).length());
        values.put(MediaStore.Audio.Media.DURATION, 1000);
        DeviceMediaStore.addFile(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, values);
        return file;
    }

    /** Videos (WAV files, so they play here) in the device's Movies folder, opened as the current list as a folder screen opens it. */
    public static List<MediaDataInfo> videoFolder(DataLayerRule device, String... names) throws Exception {
        for (String name : names) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DURATION, 1000);
            DeviceMediaStore.addFile(device.app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, wav(device.file("Movies/" + name + ".wav")), values);
        }
        device.repository.loadFolderVideoInDevice();
        device.sync();
        device.repository.loadVideoByBucketId(device.repository.getFolderVideos().getValue().get(0).getBucketId());
        device.sync();
        List<MediaDataInfo> videos = device.repository.getVideosInFolder().getValue();
        VideoSourceManager.getInstance().setListCurrentData(videos);
        return videos;
    }

    /** Lets the clock run (the player's thread waits on it) until the condition holds. */
    public static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
