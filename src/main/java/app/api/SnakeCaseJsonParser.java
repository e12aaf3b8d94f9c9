/*
 * Gson parser that maps camelCase fields to snake_case JSON keys, e.g. userName to user_name,
 * taking both charsets from its ApiService.
 */
package app.api;

import com.google.gson.FieldNamingPolicy;

public class SnakeCaseJsonParser extends JsonParser {

    private final ApiService api;

    SnakeCaseJsonParser(ApiService api) {
        this.api = api;
    }

    @Override
    protected FieldNamingPolicy getNamingPolicy() {
        return FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
    }

    @Override
    protected String getDecodeCharset() {
        return api.getUrlCharset();
    }

    @Override
    protected String getEncodeCharset() {
        return api.getBodyCharset();
    }
}
