package com.velvitra.ellatia.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The short sound of a coin reward. MainActivity prepares it (load) and frees it (release); the
 * reward dialogs play it. It uses the system's tone generator, so it needs no sound file.
 */
public class SoundPlayer {

    private static ToneGenerator tone;

    public static void load(Context context) {
        if (tone == null) {
            tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        }
    }

    /** Plays the sound once; does nothing before load or after release. */
    public static void play() {
        if (tone != null) {
            tone.startTone(ToneGenerator.TONE_PROP_ACK, 150);
        }
    }

    public static void release() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
