/*
 * Configures the inherited JSON parser to map field names to lower-case underscore form and to use
 * UTF-8 for both decoding and encoding.
 */
package app.common;

import app.api.JsonParser;

public class ApiSerializerConfig extends JsonParser {

    @Override
    protected com.google.gson.FieldNamingPolicy getNamingPolicy() {
        return com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
    }

    @Override
    protected String getDecodeCharset() {
        return "UTF-8";
    }

    @Override
    protected String getEncodeCharset() {
        return "UTF-8";
    }

}
