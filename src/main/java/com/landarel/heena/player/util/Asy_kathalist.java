/*
 * Downloads a JSON document from the URL given to the constructor on a background thread and turns
 * each entry of its "records" array into a VideoDatum built from the Name and VideoUrl of its
 * "fields" object. The listener's onStart runs on the UI thread before the work, and onEnd runs
 * afterwards with status "1" on success or "0" on any exception, plus the collected list.
 */
package com.landarel.heena.player.util;

import android.os.AsyncTask;
import android.util.Log;

import com.landarel.heena.player.model.VideoDatum;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Asy_kathalist extends AsyncTask<String, String, String> {
    private Listener_Played listener_played;
    private String s;
    private ArrayList<VideoDatum> playeds;
    /**
     * Never changed here, so onEnd always gets an empty string as its Url argument.
     */
    private String ofset="";


    public Asy_kathalist(String s,Listener_Played listener_played) {
        this.listener_played = listener_played;
        this.s=s;
        playeds = new ArrayList<>();
    }


    public interface Listener_Played {
        void onStart();

        void onEnd(String status, ArrayList<VideoDatum> videos, String Url);
    }

    /**
     * The execute arguments are ignored; the URL comes from s. If parsing fails partway, the
     * records parsed before the failure stay in the list and still reach onEnd, with status "0".
     */
    @Override
    protected String doInBackground(String... strings) {
        String result = "";
        try {
            String m = JSONParser.okhttpGET(s);
            Log.e("sffdsfgrgh", "" + m);
            JSONObject jsonObject = new JSONObject(m);
            JSONArray records = jsonObject.getJSONArray("records");
            for (int j = 0; j < records.length(); j++) {
                JSONObject jsonObject1 = records.getJSONObject(j);
                JSONObject medprofileObj = jsonObject1.getJSONObject("fields");
                String Name = medprofileObj.getString("Name");
                String VideoUrl = medprofileObj.getString("VideoUrl");
                VideoDatum videos = new VideoDatum(Name,VideoUrl);
                playeds.add(videos);
            }
            result = "1";
        } catch (Exception e) {
            Log.e("sffdsfgrgh", "" + e.getMessage());
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("sffdsfgrgh", "" + playeds.size());
        Log.e("sffdsfgrgh", "" + result);
        listener_played.onEnd(result, playeds,ofset);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        listener_played.onStart();
        super.onPreExecute();
    }
}
