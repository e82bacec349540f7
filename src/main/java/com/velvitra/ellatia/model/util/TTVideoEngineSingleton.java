package com.velvitra.ellatia.model.util;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;
import com.velvitra.ellatia.manager.TTVideoEngineManager;

/**
 * The one player engine of the process, as the older play pages ask for it: the engine
 * TTVideoEngineManager holds, made on the first call if nothing made it yet.
 */
public class TTVideoEngineSingleton {

    public static synchronized TTVideoEngine getInstance(Context context) {
        TTVideoEngineManager manager = TTVideoEngineManager.getInstance();
        if (manager.getTtVideoEngine() == null) {
            TTVideoEngineManager.initTtVideoEngine(context.getApplicationContext());
        }
        return manager.getTtVideoEngine();
    }
}
