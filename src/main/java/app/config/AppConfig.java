/*
 * Holds process-wide settings in static fields: public flags, an app key and a mode that callers
 * read and assign directly, plus private session strings reached only through paired getters and
 * setters. Each getter returns the field's current value with no lazy loading, so callers see the
 * default until the matching setter runs.
 */
package app.config;

import com.app.main.res.R;
import com.zenreria.zdzq.App;

public class AppConfig {
    public static boolean flagA = true;
    public static boolean flagB = true;
    public static boolean flagC = true;
    public static boolean flagD = true;
    public static String appKey = "YOUR_APP_KEY";
    private static String version = "1";
    /**
     * Token, device id, region, language and secret start empty, so their getters return empty
     * strings, not null, until set.
     */
    private static String token = "";
    private static String deviceId = "";
    private static String region = "";
    private static String language = "";
    private static String secret = "";
    public static boolean flagL = true;
    public static boolean flagM = false;
    public static boolean flagN = true;
    public static int mode = 1;

    public static String getVersion() {
        return version;
    }

    public static String getLanguage() {
        return language;
    }

    public static String getRegion() {
        return region;
    }

    public static String getSecret() {
        return secret;
    }

    public static String getToken() {
        return token;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * Reads the channel resource on every call, so the application instance must already exist;
     * the comparison is case-sensitive.
     */
    public static boolean isHuawei() {
        return "huawei".equals(App.getInstance().getString(R.string.channel));
    }

    public static void setVersion(String version) {
        AppConfig.version = version;
    }

    public static void setLanguage(String language) {
        AppConfig.language = language;
    }

    public static void setRegion(String region) {
        AppConfig.region = region;
    }

    public static void setSecret(String secret) {
        AppConfig.secret = secret;
    }

    public static void setToken(String token) {
        AppConfig.token = token;
    }

    public static void setDeviceId(String deviceId) {
        AppConfig.deviceId = deviceId;
    }
}
