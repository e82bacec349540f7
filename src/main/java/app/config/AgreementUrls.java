/*
 * Builds agreement page addresses by appending a numeric type to a base address whose query string
 * ends in a type parameter; the two getters fix that type at 2 and 1.
 */
package app.config;

import android.text.TextUtils;

public class AgreementUrls {
    /**
     * The type is appended as plain decimal text, with no encoding or range check, so
     * buildAgreementUrl(5) yields the base followed by the digit 5.
     */
    public static String buildAgreementUrl(int type) {
        String base = releaseAgreementUrl;
        if (!TextUtils.equals("release", "release")) {
            base = testAgreementUrl;
        }
        return base + type;
    }

    public static String getAgreementUrl() {
        return buildAgreementUrl(2);
    }

    public static String getPrivacyUrl() {
        return buildAgreementUrl(1);
    }

    public static String WELFARE_RULES_URL = "http://app.example/pages/global/welfare/rules/index";
    public static String userAgreementUrl = "http://app.example/pages/global/agreement/index?type=5";
    public static String testAgreementUrl = "https://app-test.example/pages/global/agreement/index?modelsType=0&is=1&type=";
    public static String releaseAgreementUrl = "http://app.example/pages/global/agreement/index?modelsType=0&is=1&type=";
}
