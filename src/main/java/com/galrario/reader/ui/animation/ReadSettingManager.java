/*
 * A lazily created singleton that writes reader settings to the default SPUtils store; the only
 * setting it writes is night mode.
 */
package com.galrario.reader.ui.animation;

import com.blankj.utilcode.util.SPUtils;

/**
 * The reader's settings, kept on the device.
 */
public class ReadSettingManager {

    private static ReadSettingManager instance;

    /**
     * Synchronized, so two threads cannot create separate instances.
     */
    public static synchronized ReadSettingManager getInstance() {
        if (instance == null) {
            instance = new ReadSettingManager();
        }
        return instance;
    }

    public void setNightMode(boolean nightMode) {
        SPUtils.getInstance().put("readNightMode", nightMode);
    }
}
