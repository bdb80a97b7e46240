/*
 * Shows the slides in views built in code, one at a time, with Back and Next buttons and no
 * swiping, unlike the library, which pages slide fragments in a swipeable pager. When the last
 * slide is left, this stub calls onFinish but does not finish the activity itself.
 */
package agency.tango.materialintroscreen;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import agency.tango.materialintroscreen.animations.ViewTranslationWrapper;

/**
 * Stand-in for material-intro-screen's MaterialIntroActivity (library not served). Shows the added
 * slides one at a time; "Next" asks for the slide's permissions and moves on once the needed ones
 * are granted; leaving the last slide calls {@link #onFinish()}.
 */
public class MaterialIntroActivity extends AppCompatActivity {
    private static final int PERMISSIONS_REQUEST = 15;

    private final List<SlideFragment> slides = new ArrayList<>();
    private int position = -1;
    private boolean lastSlideAlphaExit;
    private LinearLayout content;
    private ImageView image;
    private TextView title;
    private TextView description;
    private Button back;
    private Button next;
    private ViewTranslationWrapper backTranslation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.rgb(0x30, 0x3F, 0x9F));
        image = new ImageView(this);
        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setTextSize(24);
        description = new TextView(this);
        description.setTextColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(this);
        back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(v -> {
            if (position > 0) {
                show(position - 1);
            }
        });
        next = new Button(this);
        next.setOnClickListener(v -> onNextClick());
        buttons.addView(back);
        buttons.addView(next);
        content.addView(image);
        content.addView(title);
        content.addView(description);
        content.addView(buttons);
        setContentView(content);
        backTranslation = new ViewTranslationWrapper(back);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (position < 0 && !slides.isEmpty()) {
            show(0);
        }
    }

    public void enableLastSlideAlphaExitTransition(boolean enable) {
        lastSlideAlphaExit = enable;
    }

    public ViewTranslationWrapper getBackButtonTranslationWrapper() {
        return backTranslation;
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
    }

    /** Called when the last slide is left. */
    public void onFinish() {
    }

    private void show(int index) {
        position = index;
        SlideFragment slide = slides.get(index);
        image.setImageResource(slide.image);
        title.setText(slide.title);
        description.setText(slide.description);
        next.setText(index == slides.size() - 1 ? "Finish" : "Next");
        back.setAlpha(index > 0 ? 1f : 0f);
        backTranslation.enter(index > 0 ? 1f : 0f);
    }

    private void onNextClick() {
        SlideFragment slide = slides.get(position);
        List<String> missing = notGranted(slide.neededPermissions);
        if (missing.isEmpty()) {
            moveOn();
            return;
        }
        missing.addAll(notGranted(slide.possiblePermissions));
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST && position >= 0
                && notGranted(slides.get(position).neededPermissions).isEmpty()) {
            moveOn();
        }
    }

    private void moveOn() {
        if (position < slides.size() - 1) {
            show(position + 1);
            return;
        }
        if (lastSlideAlphaExit) {
            // Sets the alpha to 0 at once, with no fade animation.
            content.setAlpha(0f);
        }
        onFinish();
    }

    private List<String> notGranted(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
