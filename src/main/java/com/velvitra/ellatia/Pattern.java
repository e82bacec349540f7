package com.velvitra.ellatia;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The phone's dark-mode state, as the dark-mode popups compare it: 0 undefined, 16 light, 32 dark.
 */
public class Pattern {

    public static int pattern(Context context) {
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
