/*
 * Carries a single mutable boolean flag, set at construction and read or replaced through its
 * accessor pair.
 */
package com.velvitra.ellatia.model.mylike;

public class LikeEventBus {

    private boolean isGoto;

    public LikeEventBus(boolean isGoto) {
        this.isGoto = isGoto;
    }

    public boolean isGoto() {
        return isGoto;
    }

    public void setGoto(boolean aGoto) {
        isGoto = aGoto;
    }

}
