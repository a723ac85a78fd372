/*
 * Holds the app's web addresses in one lazily created shared instance.
 */
package app.util;

public class UrlConfig {
    public static UrlConfig instance;

    public static UrlConfig getInstance() {
        if (instance == null) {
            instance = new UrlConfig();
        }
        return instance;
    }

    public String simulatorBaseUrl = "https://simulator.water-utility.example/";

    public String baseUrl = "https://services.water-utility.example";
    /**
     * Built from baseUrl at construction, so later changes to baseUrl do not reach these two.
     */
    public String legalNoticeUrl = baseUrl + "/medias/pdf/mentions-legales.pdf";
    public String privacyPolicyUrl = baseUrl + "/medias/pdf/RGPD.pdf";
}
