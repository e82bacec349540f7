package com.velvitra.ellatia;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.velvitra.ellatia.utils.CountFormatter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's manifest and resources load in Robolectric, and the app's own code runs there. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void manifestResourcesAndAppCodeLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.velvitra.ellatia", app.getPackageName());
        assertEquals("Ellatia", app.getString(R.string.app_name));
        assertEquals("1.2w", CountFormatter.formatCount(12345));
    }
}
