package agency.tango.materialintroscreen.animations;

import android.view.View;

/**
 * Stand-in for material-intro-screen's IViewTranslation (library not served): moves or fades a
 * view as a slide enters.
 */
public interface IViewTranslation {
    void translate(View view, float percentage);
}
