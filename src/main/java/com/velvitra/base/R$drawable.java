package com.velvitra.base;

public final class R$drawable {
    /**
     * Drawable resource id. It must match the packaged resource table.
     */
    public static int placeholderDrawableId = 2131165540;
}
