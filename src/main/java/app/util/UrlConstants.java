/*
 * Copies addresses from UrlConfig into static constants when this class loads, so later edits to
 * the UrlConfig fields are not seen here.
 */
package app.util;

public class UrlConstants {
    public static final String baseUrl = UrlConfig.getInstance().baseUrl;
    public static final String legalNoticeUrl = UrlConfig.getInstance().legalNoticeUrl;
    public static final String privacyPolicyUrl = UrlConfig.getInstance().privacyPolicyUrl;
    public static final String moveInUrl = baseUrl + "/j-emmenage.aspx?m=1";
    public static final String simulatorUrl = UrlConfig.getInstance().simulatorBaseUrl;
}
