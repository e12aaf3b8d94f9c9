/*
 * Wraps Firebase Remote Config and Crashlytics behind static calls. Config values are read as
 * strings, and an empty string counts as unset and is replaced by a built-in default before
 * parsing to int, boolean or Date. initFirebase sets up the Firebase app, and initRemoteConfig
 * fetches and activates values asynchronously. Until activation completes, the getters see only
 * values already active, or the defaults here.
 */
package app.common;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;

import app.types.DateFormatPattern;
import app.util2.AndroidUtils;
import app.util2.DateUtils;
import app.util2.LogUtils;

public abstract class RemoteConfigHelper {

    // Debug builds read their own remote config keys.
    private static final String forceUpdateVersionKey = AndroidUtils.isDebug() ? "CODE_VERSION_FORCE_UPDATE_DEBUG" : "CODE_VERSION_FORCE_UPDATE";
    private static final String liveMatchesKey = AndroidUtils.isDebug() ? "LIVE_MATCHES_V2_DEBUG" : "LIVE_MATCHES_V2";
    private static final String useCacheKey = AndroidUtils.isDebug() ? "USE_CACHE_DEBUG" : "USE_CACHE";
    private static final String internationalCupKey = AndroidUtils.isDebug() ? "INTERNATIONAL_CUP_DEBUG" : "INTERNATIONAL_CUP";
    private static final String notUseCacheUsaKey = AndroidUtils.isDebug() ? "NOT_USE_CACHE_USA_DEBUG" : "NOT_USE_CACHE_USA";
    private static final String notUseCacheKey = AndroidUtils.isDebug() ? "NOT_USE_CACHE_DEBUG" : "NOT_USE_CACHE";

    public static int getForceUpdateVersion() {
        // Integer.parseInt throws NumberFormatException when the remote value is not an integer.
        // With no value, the default -2 is parsed instead.
        return Integer.parseInt(getRemoteStringOrDefault(forceUpdateVersionKey, "-2"));
    }

    public static String getPrivacyPolicyUrl() {
        return getRemoteStringOrDefault("PRIVACY_POLICY", "https://website.example/legal/privacy");
    }

    private static String getRemoteString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    private static String getRemoteStringOrDefault(String key, String defaultValue) {
        // The remote value is fetched twice, once for the empty test and once for the return.
        return !getRemoteString(key).equals("") ? getRemoteString(key) : defaultValue;
    }

    public static String getTermsUrl() {
        return getRemoteStringOrDefault("TERMS_AND_CONDITIONS", "https://website.example/legal/terms");
    }

    public static void setCrashlyticsUser(Integer userId, String userName, Integer tournamentId) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // String.valueOf turns a null userId or tournamentId into the text "null" rather than
        // throwing.
        crashlytics.setUserId(String.valueOf(userId));
        crashlytics.setCustomKey("USER_NAME", userName);
        crashlytics.setCustomKey("TOURNAMENT_ID", String.valueOf(tournamentId));
    }

    public static void initFirebase(Context context) {
        com.google.firebase.FirebaseApp.initializeApp(context);
    }

    public static void initRemoteConfig() {
        FirebaseRemoteConfig.getInstance()
                .fetch(10L)
                .addOnCompleteListener(task -> {
                    FirebaseRemoteConfig.getInstance().activate();
                    LogUtils.logDebug(RemoteConfigHelper.class.getName(), "initRemoteConfig", "initialized");
                });
    }

    public static boolean isInternationalCup() {
        // Boolean.parseBoolean is true only for "true", ignoring case, so any other remote text
        // reads as false. Unlike the other flags, this one defaults to true.
        return Boolean.parseBoolean(getRemoteStringOrDefault(internationalCupKey, String.valueOf(true)));
    }

    public static void logMessage(String tag, String message) {
        FirebaseCrashlytics.getInstance().log(tag + " - " + message);
    }

    public static void recordException(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static boolean isLiveMatchesV2() {
        return Boolean.parseBoolean(getRemoteStringOrDefault(liveMatchesKey, String.valueOf(false)));
    }

    public static Date getTemporaryCacheDate() {
        // Both the key and the default text are chosen by the same DateUtils.isUsLocale check. The
        // default is written month-first for the US and day-first otherwise.
        String date = getRemoteStringOrDefault(DateUtils.isUsLocale() ? notUseCacheUsaKey : notUseCacheKey, DateUtils.isUsLocale() ? "11/29/1993" : "29/11/1993");
        LogUtils.logDebug("FirebaseUtils", "temporallyNotUseCache", date);
        return DateUtils.parseDate(date, DateFormatPattern.WITH_SLASH_YEAR);
    }

    public static boolean isUseCache() {
        // Defaults to false when the key is unset, the same as the live-matches flag.
        return Boolean.parseBoolean(getRemoteStringOrDefault(useCacheKey, String.valueOf(false)));
    }
}
