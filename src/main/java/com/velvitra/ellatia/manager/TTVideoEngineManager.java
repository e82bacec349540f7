/*
 * Keeps one TTVideoEngine in a static field shared across the process, reached through a lazily
 * created manager singleton. getTtVideoEngine returns null until initTtVideoEngine or
 * setTtVideoEngine has run.
 */
package com.velvitra.ellatia.manager;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

public class TTVideoEngineManager {
    private static TTVideoEngine ttVideoEngine;
    public static TTVideoEngineManager ttVideoEngineManager;

    public static TTVideoEngineManager getInstance() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads from both creating one.
        if(ttVideoEngineManager == null){
            synchronized (TTVideoEngineManager.class){
                if(ttVideoEngineManager == null){
                    ttVideoEngineManager = new TTVideoEngineManager();
                }
            }
        }
        return ttVideoEngineManager;
    }

    public TTVideoEngine getTtVideoEngine() {
        return ttVideoEngine;
    }

    public void setTtVideoEngine(TTVideoEngine ttVideoEngine) {
        TTVideoEngineManager.ttVideoEngine = ttVideoEngine;
    }

    //初始化TTVideoEngine
    public static void initTtVideoEngine(Context context){
        ttVideoEngine = new TTVideoEngine(context, 0);
    }


}
