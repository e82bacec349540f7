// Stand-in for the Sophix hot-patch SDK, which no registry serves: it accepts the calls and does nothing further.
// No patch is ever found.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
