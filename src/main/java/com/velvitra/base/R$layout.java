package com.velvitra.base;

public final class R$layout {
    /**
     * Layouts inflated in initViews by both status layouts.
     */
    public static int errorLayoutId = 2131493462;
    public static int loadingLayoutId = 2131493461;
    public static int unusedLayoutId = 2131493527;
}
