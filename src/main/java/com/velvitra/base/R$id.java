package com.velvitra.base;

public final class R$id {
    /**
     * View ids looked up inside the loading and error layouts by both status layouts.
     */
    public static int errorContainerId = 2131297726;
    public static int errorIconId = 2131296997;
    public static int errorTextId = 2131298805;
    public static int loadingAnimationId = 2131298043;
    public static int loadingBarId = 2131298969;
    public static int loadingContainerId = 2131297731;
    public static int retryButtonId = 2131298867;
    public static int unusedViewId = 2131298733;
}
