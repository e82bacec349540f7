package com.velvitra.base;

/**
 * Resource ids of the base module. The numbers are the values this module was built with; the
 * app's res/values/public.xml keeps them. The other names point at the app's table.
 */
public final class R {

    /**
     * Empty: this module declares no animation resource ids.
     */
    public static final class anim {
    }

    public static final class color {
        /**
         * Colors chosen by PlayStatusLayout1 for the dark and light loading backgrounds.
         */
        public static int darkBackgroundColorId = 2131034247;
        public static int lightBackgroundColorId = 2131035315;
    }

    public static final class dimen {
        /**
         * Dimension resource id. It must match the packaged resource table.
         */
        public static int defaultDimenId = 2131099823;
        public static final int toast_offset_y = com.velvitra.ellatia.R.dimen.toast_offset_y;
    }

    public static final class drawable {
        /**
         * Drawable resource id. It must match the packaged resource table.
         */
        public static int placeholderDrawableId = 2131165540;
    }

    public static final class id {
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
        public static final int tv_content = com.velvitra.ellatia.R.id.tv_content;
    }

    public static final class layout {
        /**
         * Layouts inflated in initViews by both status layouts.
         */
        public static int errorLayoutId = 2131493462;
        public static int loadingLayoutId = 2131493461;
        public static int unusedLayoutId = 2131493527;
        public static final int layout_toast = com.velvitra.ellatia.R.layout.layout_toast;
    }

    /**
     * Empty: this module declares no mipmap resource ids.
     */
    public static final class mipmap {
    }

    public static final class string {
        /**
         * Text of the toast shown when the network check fails.
         */
        public static int networkErrorMessageId = 2131821310;
    }

    public static final class style {
        /**
         * Style resource id. It must match the packaged resource table.
         */
        public static int defaultStyleId = 2131887300;
        public static final int ToastStyle = com.velvitra.ellatia.R.style.ToastStyle;
    }
}
