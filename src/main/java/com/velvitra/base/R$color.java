package com.velvitra.base;

public final class R$color {
    /**
     * Colors chosen by PlayStatusLayout1 for the dark and light loading backgrounds.
     */
    public static int darkBackgroundColorId = 2131034247;
    public static int lightBackgroundColorId = 2131035315;
}
