package agency.tango.materialintroscreen.m;

import android.view.View;

/**
 * Stand-in for material-intro-screen's IViewTranslation (library not served), under the name the
 * app calls: moves or fades a view as a slide enters.
 */
public interface a {
    void translate(View view, float percentage);
}
