/*
 * Supplies equalizer presets: a list that starts with the custom preset read from SettingsHelper
 * and continues with ten fixed presets, plus a default custom preset. Each preset carries a name,
 * an id and five numeric values.
 */
package com.landarel.heena.utilities;

import android.content.Context;

import com.landarel.heena.R;
import com.landarel.heena.data.model.EqualizerModel;

import java.util.ArrayList;
import java.util.List;

public class EqualizerUtils {

    /**
     * Returns eleven entries in a fixed order. For the fixed presets the id is one more than the
     * list index, so index 1 holds id 2 and index 10 holds id 11. A null context gives empty names
     * instead of throwing.
     */
    public static List<EqualizerModel> getListEqualizerData(Context context) {
        List<EqualizerModel> equalizerModels = new ArrayList<>();
        EqualizerModel eq0 = SettingsHelper.getCustomEqualizerData(context);
        EqualizerModel eq1 = new EqualizerModel(context == null ? "" : context.getString(R.string.normal), 2, 300, 0, 0, 0, 300);
        EqualizerModel eq2 = new EqualizerModel(context == null ? "" : context.getString(R.string.classical), 3, 500, 300, -200, 400, 400);
        EqualizerModel eq3 = new EqualizerModel(context == null ? "" : context.getString(R.string.dance), 4, 600, 0, 200, -200, 100);
        EqualizerModel eq4 = new EqualizerModel(context == null ? "" : context.getString(R.string.flat), 5, 0, 0, 0, 0, 0);
        EqualizerModel eq5 = new EqualizerModel(context == null ? "" : context.getString(R.string.folk), 6, 200, 0, 0, 200, -100);
        EqualizerModel eq6 = new EqualizerModel(context == null ? "" : context.getString(R.string.heavy_metal), 7, 400, 100, 900, 300, 0);
        EqualizerModel eq7 = new EqualizerModel(context == null ? "" : context.getString(R.string.hiphop), 8, 500, 300, 0, 100, 300);
        EqualizerModel eq8 = new EqualizerModel(context == null ? "" : context.getString(R.string.jazz), 9, 400, 200, -200, 200, 500);
        EqualizerModel eq9 = new EqualizerModel(context == null ? "" : context.getString(R.string.pop), 10, -100, 200, 500, 100, -200);
        EqualizerModel eq10 = new EqualizerModel(context == null ? "" : context.getString(R.string.rock), 11, 500, 300, -100, 300, 500);

        // The order of these adds fixes each preset's list position.
        equalizerModels.add(eq0);
        equalizerModels.add(eq1);
        equalizerModels.add(eq2);
        equalizerModels.add(eq3);
        equalizerModels.add(eq4);
        equalizerModels.add(eq5);
        equalizerModels.add(eq6);
        equalizerModels.add(eq7);
        equalizerModels.add(eq8);
        equalizerModels.add(eq9);
        equalizerModels.add(eq10);

        return equalizerModels;
    }

    /**
     * Id 1 with the same five values as the preset at index 1, but named with the custom string; a
     * new object is built on every call.
     */
    public static EqualizerModel getDefaultEqualizerModel(Context context) {
        return new EqualizerModel(context == null ? "" : context.getString(R.string.custom), 1, 300, 0, 0, 0, 300);
    }
}
