/*
 * Light-theme counterparts of the agreement URLs; each entry after the first also appends &is=1
 * after the channel, so PRIVACYPOLICYTC carries is=1 twice.
 */
package com.velvitra.ellatia.model.util.webview;

public class LightColorModeApiWeb {
    /**
     * Must stay above the URLs, since static initialisers run in declaration order and the strings
     * are built once at class load.
     */
    static String channel = "02";
    public static String USERAGREEMENT = "http://agreements.example/pages/global/agreement/index?type=1&is=1&modelsType="+channel;

    public static String USERAGREEMENTSETTING = "http://agreements.example/pages/global/agreement/index?type=1&modelsType=" + channel+ "&is=1";

    public static String PRIVACYPOLICY = "http://agreements.example/pages/global/agreement/index?type=2&modelsType=" + channel+ "&is=1";

    public static String PRIVACYPOLICYTC = "http://agreements.example/pages/global/agreement/index?type=2&is=1&modelsType="+channel+ "&is=1";

    public static String RECHARGEAGREEMENT = "http://agreements.example/pages/global/agreement/index?type=3&modelsType="+channel+ "&is=1";

    public static String MEMBERSERVICEAGREEMENT = "http://agreements.example/pages/global/agreement/index?type=4&modelsType="+channel+ "&is=1";

}
