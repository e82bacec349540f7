package com.velvitra.base;

public final class R$dimen {
    /**
     * Dimension resource id. It must match the packaged resource table.
     */
    public static int defaultDimenId = 2131099823;
}
