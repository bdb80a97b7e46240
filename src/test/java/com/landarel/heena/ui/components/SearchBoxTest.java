package com.landarel.heena.ui.components;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.landarel.heena.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The song filter of SelectMusicActivity: the search box reports what is typed and cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchBoxTest {
    @Test
    public void reportsTypedTextAndTheClear() {
        SearchBox box = new SearchBox(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> reported = new ArrayList<>();
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                reported.add(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        box.mBinding.btnHint.performClick();
        assertEquals(View.VISIBLE, box.mBinding.searchBox.getVisibility());
        box.mBinding.edtSearch.setText("love");
        box.mBinding.btnClear.performClick();
        assertEquals(Arrays.asList("love", ""), reported);
        assertEquals(View.VISIBLE, box.mBinding.btnHint.getVisibility());
    }
}
