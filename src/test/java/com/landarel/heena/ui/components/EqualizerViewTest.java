package com.landarel.heena.ui.components;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.landarel.heena.R;
import com.landarel.heena.data.model.EqualizerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The custom equalizer card: five vertical bands from -15 dB to 15 dB. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EqualizerViewTest {
    @Test
    public void reportsBandsSetFromDataAndDraggedByTheUser() {
        EqualizerView view = new EqualizerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 400);
        List<String> reported = new ArrayList<>();
        view.setOnVerticalSeekBarChangeListener(new VerticalSeekBar.OnVerticalSeekBarChangeListener() {
            @Override
            public void onStartTrack(VerticalSeekBar bar) {
                reported.add("start");
            }

            @Override
            public void onVerticalSeekBarChanged(VerticalSeekBar bar, float progress, float value, boolean isTrackingTouch) {
                reported.add(view.getResources().getResourceEntryName(bar.getId()) + " " + (int) value + " " + isTrackingTouch);
            }

            @Override
            public void onStopTrack(VerticalSeekBar bar) {
                reported.add("stop");
            }
        });

        view.setEqualizerData(new EqualizerModel("Rock", 9, 500, 300, -200, 300, 500));
        assertEquals("-2dB", ((TextView) view.findViewById(R.id.txt_top3)).getText().toString());
        EqualizerModel custom = view.getEqualizerModel();
        assertEquals(Arrays.asList(500, 300, -200, 300, 500), Arrays.asList(custom.getFrequency1(), custom.getFrequency2(),
                custom.getFrequency3(), custom.getFrequency4(), custom.getFrequency5()));

        reported.clear();
        VerticalSeekBar band3 = view.findViewById(R.id.seekbar3);
        long now = SystemClock.uptimeMillis();
        band3.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
        band3.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
        assertEquals(Arrays.asList("start", "seekbar3 1500 true", "stop"), reported);
        assertEquals("15dB", ((TextView) view.findViewById(R.id.txt_top3)).getText().toString());
        assertEquals(1500, view.getEqualizerModel().getFrequency3());
    }
}
