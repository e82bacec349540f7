package com.velvitra.base;

public final class R$style {
    /**
     * Style resource id. It must match the packaged resource table.
     */
    public static int defaultStyleId = 2131887300;
}
