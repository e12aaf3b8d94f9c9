package app.common;

import app.navigation.LabelProvider;
import app.types.DateFormatPattern;

public final class ApiConstants {

    /** How dates are written in the JSON bodies sent to the backend. */
    public static final LabelProvider JSON_DATE = DateFormatPattern.FOR_DB;

    private ApiConstants() {
    }
}
