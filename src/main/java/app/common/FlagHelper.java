/*
 * Resolves a country code to a drawable named flag_ plus the code in lower case, and falls back to
 * flag_default when no match exists.
 */
package app.common;

import android.content.Context;

import java.util.Locale;

import com.dortador.norverix.R;

import app.util2.ResourceUtils;

public abstract class FlagHelper {

    public static int getFlagResource(Context context, String countryCode) {
        final String prefix = "flag_";
        // A null code becomes an empty suffix. Lowering with Locale.ROOT keeps the resource name
        // the same whatever the device language.
        final String suffix = countryCode != null ? countryCode.toLowerCase(Locale.ROOT) : "";

        return ResourceUtils.getDrawableIdOrDefault(prefix, suffix, context, R.drawable.flag_default);
    }

}
