package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.dortador.norverix.R;

import app.core.App;

public abstract class AndroidUtils {

    /**
     * Debug builds set the bool resource "debug" to true; it picks the dev backend, the debug
     * topics and keys, and hides analytics and update checks.
     */
    public static boolean isDebug() {
        return App.getInstance().getResources().getBoolean(R.bool.debug);
    }

    public static boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * Maker, model, Android version and app version, e.g. "Google Pixel 6, Android 14 (API 34), app 1.0 (1)".
     */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + "), app " + getVersionName(context)
                + " (" + getVersionCode(context) + ")";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Opens the URL in whatever app handles it (browser, or this app for its own deep links). The
     * new-task flag lets it start from a notification or a non-activity context too.
     */
    public static Intent createUrlIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * A chooser titled with title that shares text as plain text.
     */
    public static Intent createShareIntent(String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, title);
    }

    /**
     * A chooser of mail apps, with the recipient and the subject filled in.
     */
    public static Intent createMailIntent(String to, String subject, String title) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to)).putExtra(Intent.EXTRA_SUBJECT, subject);
        return Intent.createChooser(mail, title);
    }

    public static void openIntent(Intent intent, Context context) {
        context.startActivity(intent);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Label, icon and colour of the app's card in the recent apps screen.
     */
    public static void setTaskDescription(Activity activity, int labelRes, int iconRes, int colorRes) {
        activity.setTaskDescription(new ActivityManager.TaskDescription(activity.getString(labelRes),
                BitmapFactory.decodeResource(activity.getResources(), iconRes), ContextCompat.getColor(activity, colorRes)));
    }
}
