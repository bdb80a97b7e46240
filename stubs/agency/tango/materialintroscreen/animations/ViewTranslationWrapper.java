package agency.tango.materialintroscreen.animations;

import android.view.View;

/**
 * Stand-in for material-intro-screen's ViewTranslationWrapper (library not served): holds the
 * enter translation of one view of the slide activity and applies it.
 */
public class ViewTranslationWrapper {
    private final View view;
    private IViewTranslation enterTranslation;

    public ViewTranslationWrapper(View view) {
        this.view = view;
    }

    public ViewTranslationWrapper setEnterTranslation(IViewTranslation translation) {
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
