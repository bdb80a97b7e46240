/*
 * Checks, under Robolectric, that each layout the generated DataBinderMapperImpl recognises
 * inflates through DataBindingUtil into a binding whose public view fields are all non-null. The
 * test walks every field of R.layout and asks the mapper for the matching layout key, skipping
 * names for which it returns 0. Each remaining layout is inflated into a throwaway FrameLayout
 * parent and checked by assertFieldsBound, which descends into nested include bindings.
 */
package com.landarel.heena.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.DataBinderMapperImpl;
import com.landarel.heena.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every layout the mapper knows inflates through DataBindingUtil into its binding, with every view field bound. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingLayout_inflatesWithEveryFieldBound() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set on the activity that the inflater takes as its context, so layouts that
        // reference theme attributes resolve them against the app theme.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            // The mapper's keys have the form layout/<name>_0. A result of 0 means the mapper has
            // no binding for that layout, so it is skipped.
            int layoutId = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            if (layoutId == 0) {
                continue;
            }
            // The mapper's id must equal the R.layout constant, read reflectively from a static
            // field (hence the null receiver).
            assertEquals(layout.getName(), layout.getInt(null), layoutId);
            // With attachToRoot false the parent only supplies layout params, so the inflated root
            // stays detached and belongs to the binding alone.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(activity), false);
            assertNotNull(layout.getName(), binding);
            // getBinding on the root must return this same instance, which shows the binding was
            // tagged onto its root view.
            assertSame(layout.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            assertFieldsBound(layout.getName(), binding);
            bound++;
        }
        // The exact count pins how many layouts were bound, so a layout that drops out of the
        // mapper fails the test instead of being silently skipped.
        assertEquals(76, bound);
    }

    private static void assertFieldsBound(String layout, ViewDataBinding binding) throws IllegalAccessException {
        // getClass() is the generated subclass, so the view fields are read from the fields
        // declared on its superclass.
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                Object value = field.get(binding);
                assertNotNull(layout + "." + field.getName(), value);
                // Included layouts appear as nested ViewDataBinding fields. Recursing checks their
                // views too, and the message path grows as layout.field.field.
                if (value instanceof ViewDataBinding) {
                    assertFieldsBound(layout + "." + field.getName(), (ViewDataBinding) value);
                }
            }
        }
    }
}
