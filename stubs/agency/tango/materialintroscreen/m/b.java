package agency.tango.materialintroscreen.m;

import android.view.View;

/**
 * Stand-in for material-intro-screen's ViewTranslationWrapper (library not served): holds the
 * enter translation of one view of the slide activity and applies it.
 */
public class b {
    private final View view;
    private a enterTranslation;

    public b(View view) {
        this.view = view;
    }

    /** setEnterTranslation */
    public b f(a translation) {
        enterTranslation = translation;
        return this;
    }

    /** Applies the enter translation, if one is set; percentage 1 means fully entered. */
    public void enter(float percentage) {
        if (enterTranslation != null) {
            enterTranslation.translate(view, percentage);
        }
    }
}
