// Stand-in for previewseekbar's ExoPlayer module (com.github.rubensousa:previewseekbar-exoplayer),
// not served for ExoPlayer 2.14.2: ExoPlayer's DefaultTimeBar with a preview frame
// (app:previewFrameLayout) shown while scrubbing, asking the PreviewLoader for each position.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

public class PreviewTimeBar extends DefaultTimeBar {
    private final int previewFrameId;
    private PreviewLoader previewLoader;
    private long position;
    private long duration;
    private boolean showingPreview;

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreviewSeekBar);
        previewFrameId = a.getResourceId(R.styleable.PreviewSeekBar_previewFrameLayout, View.NO_ID);
        a.recycle();
        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // The position the scrub starts at is ignored; the preview is loaded for the last
                // position given to setPosition.
                showPreview();
            }

            // Empty in this stub, so moving the scrubber loads no new preview, whereas the real
            // library loads one for each scrub position.
            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                hidePreview();
            }
        });
    }

    public void setPreviewLoader(PreviewLoader previewLoader) {
        this.previewLoader = previewLoader;
    }

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        this.position = position;
        if (showingPreview && previewLoader != null) {
            previewLoader.loadPreview(position, duration);
        }
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = duration;
    }

    public int getProgress() {
        return (int) position;
    }

    public int getMax() {
        return (int) duration;
    }

    /** Shows the preview frame. */
    public void showPreview() {
        showingPreview = true;
        setPreviewFrameVisibility(View.VISIBLE);
        if (previewLoader != null) {
            previewLoader.loadPreview(position, duration);
        }
    }

    /** Hides the preview frame. */
    public void hidePreview() {
        showingPreview = false;
        setPreviewFrameVisibility(View.INVISIBLE);
    }

    private void setPreviewFrameVisibility(int visibility) {
        View frame = previewFrameId == View.NO_ID ? null : getRootView().findViewById(previewFrameId);
        if (frame != null) {
            frame.setVisibility(visibility);
        }
    }
}
