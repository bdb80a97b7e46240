package com.landarel.visualizer;

import android.media.AudioManager;
import android.media.audiofx.Visualizer;

import com.landarel.visualizer.view.VisualizerMiniView;

/**
 * The app's visualizer module: one android.media.audiofx.Visualizer at a time, attached to an
 * audio session and feeding its waveform to a VisualizerMiniView.
 */
public class VisualizerManager {
    // Waveform samples per capture: a power of two inside every device's 128..1024 range, and
    // plenty for the bars of a mini view.
    private static final int CAPTURE_SIZE = 256;

    private static VisualizerManager sInstance;

    private Visualizer mVisualizer;

    public static synchronized VisualizerManager getInstance() {
        if (sInstance == null) {
            sInstance = new VisualizerManager();
        }
        return sInstance;
    }

    /**
     * Replaces any earlier capture with one on audioSessionId. While nothing is playing the view
     * is given silence, so the bars drop.
     */
    public void startCapture(final VisualizerMiniView view, int audioSessionId, final AudioManager audioManager) {
        release();
        mVisualizer = new Visualizer(audioSessionId);
        mVisualizer.setCaptureSize(CAPTURE_SIZE);
        mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
                view.setWaveform(audioManager.isMusicActive() ? waveform : null);
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        mVisualizer.setEnabled(true);
    }

    /**
     * Stops and releases the current capture, if any.
     */
    public void release() {
        if (mVisualizer != null) {
            mVisualizer.setEnabled(false);
            mVisualizer.release();
            mVisualizer = null;
        }
    }
}
