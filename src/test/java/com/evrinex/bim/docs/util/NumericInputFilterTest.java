/*
 * Checks under Robolectric that a NumericInputFilter on an EditText accepts digits appended one
 * call at a time until the text holds five, then drops any further digit.
 */
package com.evrinex.bim.docs.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.evrinex.bim360.docs.layout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own application class is not built yet
public class NumericInputFilterTest {

    @Test
    public void editTextDropsDigitsPastMaxLength() {
        Context context = RuntimeEnvironment.getApplication();
        // Confirms that the layout module's string resources resolve under the plain Application
        // before the filter is exercised.
        assertEquals("BIM Docs", context.getString(R.string.app_name));

        EditText edit = new EditText(context);
        edit.setFilters(new InputFilter[]{new NumericInputFilter(5, 2)});
        edit.append("1234");
        edit.append("5");
        // This sixth digit is dropped, so the text stays at the five characters the assertion
        // expects.
        edit.append("6");
        assertEquals("12345", edit.getText().toString());
    }
}
