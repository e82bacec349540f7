/*
 * Holds dark-theme agreement page URLs, each concatenated once at class load from a common base, a
 * type number and the channel value.
 */
package com.velvitra.ellatia.model.util.webview;

public class DarkModeApiWeb {
    /**
     * Must stay declared above the URLs, because static fields initialise in order; changing it
     * later leaves the already built strings unchanged.
     */
    static String channel = "02";
    /**
     * The is=1 flag sets this entry and PRIVACYPOLICYTC apart from their plain variants.
     */
    public static String USERAGREEMENT = "http://agreements.example/pages/global/agreement/index?type=1&is=1&modelsType="+channel;

    public static String USERAGREEMENTSETTING = "http://agreements.example/pages/global/agreement/index?type=1&modelsType="+channel;

    public static String PRIVACYPOLICY = "http://agreements.example/pages/global/agreement/index?type=2&modelsType="+channel;

    public static String PRIVACYPOLICYTC = "http://agreements.example/pages/global/agreement/index?type=2&is=1&modelsType="+channel;

    public static String RECHARGEAGREEMENT = "http://agreements.example/pages/global/agreement/index?type=3&modelsType="+channel;

    public static String MEMBERSERVICEAGREEMENT = "http://agreements.example/pages/global/agreement/index?type=4&modelsType="+channel;

}
