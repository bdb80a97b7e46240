/*
 * Persists a list of PrivateVideo records as JSON in the cache file from Constants. Saves read the
 * current file, merge or replace its entries, and rewrite the whole file. Reads go through
 * readFile and Gson. Deletes read the list, filter it by private path and save it with the clear
 * flag. Save and read errors are printed rather than passed on.
 */
package com.landarel.heena.utilities;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landarel.heena.data.model.PrivateVideo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    /**
     * Appends to what is already stored: existing entries come first and the new ones after, with
     * no filtering of duplicates. A null list writes nothing.
     */
    public static void savePrivateVideos(List<PrivateVideo> privateVideos) {
        if (privateVideos == null) return;
        File file = new File(Constants.PATH_PRIVATE);
        File jsonFile = new File(Constants.PATH_CACHE_FILE);
        // The folder must exist before FileWriter can create the cache file inside it.
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            // A cache file that can't be read throws here, so it is kept rather than overwritten.
            List<PrivateVideo> list = readPrivateVideos();
            list.addAll(privateVideos);
            String jsonString = new Gson().toJson(list);
            Log.i("ON_EVENT", "savePrivateVideos: " + jsonString);
            writeUsingFileWriter(jsonString, jsonFile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With clear set, the stored entries are dropped and the file holds just the given list;
     * deleteByPrivatePath writes back its filtered list this way. Without clear, this behaves like
     * the one-argument version.
     */
    public static void savePrivateVideos(List<PrivateVideo> privateVideos, boolean clear) {
        if (privateVideos == null) return;
        File file = new File(Constants.PATH_PRIVATE);
        File jsonFile = new File(Constants.PATH_CACHE_FILE);
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            List<PrivateVideo> list = readPrivateVideos();
            if (clear) {
                list.clear();
            }
            list.addAll(privateVideos);
            String jsonString = new Gson().toJson(list);
            Log.i("ON_EVENT", "savePrivateVideos: " + jsonString);
            writeUsingFileWriter(jsonString, jsonFile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the file rather than appending. An IOException is rethrown unchecked and reaches
     * the caller's catch, while the writer is still closed in finally.
     */
    private static void writeUsingFileWriter(String jsonString, File cacheFile) {
        if (cacheFile != null) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(cacheFile);
                fw.write(jsonString);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                if (fw != null) {
                    try {
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each line is followed by a newline, so the result is empty only for a missing or zero-length
     * file, which readPrivateVideos treats as no entries.
     */
    private static String readFile(File file) {
        StringBuilder text = new StringBuilder();
        if (file == null || !file.exists()) return text.toString();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return text.toString();
    }

    /**
     * Never returns null: a missing, empty, unreadable or unparsable file yields an empty list.
     */
    public static List<PrivateVideo> getPrivateVideos() {
        // An unreadable file surfaces here as a RuntimeException from readFile and is turned into
        // an empty list.
        try {
            return readPrivateVideos();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * A missing, empty or unparsable file yields an empty list; a file that can't be read throws.
     */
    private static List<PrivateVideo> readPrivateVideos() {
        List<PrivateVideo> privateVideos = new ArrayList<>();
        File file = new File(Constants.PATH_CACHE_FILE);
        String data = readFile(file);
        if (!TextUtils.isEmpty(data)) {
            try {
                // The TypeToken subclass keeps the generic element type, so Gson builds
                // PrivateVideo objects. A JSON null parses to null, hence the check below.
                List<PrivateVideo> list = new Gson().fromJson(data, new TypeToken<List<PrivateVideo>>() {
                }.getType());
                if (list != null) {
                    privateVideos.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("ON_EVENT", "getPrivateVideos: " + data);

        return privateVideos;
    }

    /**
     * Linear search that returns the first record whose private path equals the given one. It
     * returns null when the path is empty, the list is null or nothing matches.
     */
    public static PrivateVideo getPrivateVideoInListByPrivatePath(String privatePath, List<PrivateVideo> videos){
        if (!TextUtils.isEmpty(privatePath) && videos != null){
            for (PrivateVideo video : videos){
                if (privatePath.equals(video.getPrivatePath())){
                    return video;
                }
            }
        }
        return null;
    }

    public static void deleteByPrivatePath(List<String> privatePaths){
        List<PrivateVideo> videos = getPrivateVideos();
        // An empty path list or an empty store leaves the file unchanged.
        if (privatePaths.isEmpty() || videos.isEmpty()) return;
        for (String path : privatePaths){
            if (TextUtils.isEmpty(path)) continue;
            for (PrivateVideo video : videos){
                if (video != null && !TextUtils.isEmpty(video.getPrivatePath()) && path.equals(video.getPrivatePath())){
                    // Breaking right after remove stops the for-each before its iterator moves on
                    // over the changed list; each path removes at most its first match.
                    videos.remove(video);
                    break;
                }
            }
        }
        savePrivateVideos(videos, true);
    }
}
