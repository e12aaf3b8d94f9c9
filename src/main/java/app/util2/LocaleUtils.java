package app.util2;

import java.util.Locale;

public abstract class LocaleUtils {

    /**
     * True when the device language is Spanish, whatever the country.
     */
    public static boolean isSpanishLanguage() {
        return "es".equals(Locale.getDefault().getLanguage());
    }
}
