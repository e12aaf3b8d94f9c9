/*
 * Turns JSON text into objects and back with one Gson instance whose field-naming policy a
 * subclass chooses. Before parsing, the text is percent-encoded with the encode charset and
 * decoded with the decode charset, so those two subclass values decide how non-ASCII characters
 * reach Gson.
 */
package app.api;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import app.util2.CollectionUtils;
import app.util2.LogUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class JsonParser {

    /**
     * This initializer calls getNamingPolicy while JsonParser is being constructed, before any
     * subclass constructor body, so the override must not read subclass fields.
     */
    private final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(getNamingPolicy())
            .create();

    protected abstract FieldNamingPolicy getNamingPolicy();
    protected abstract String getDecodeCharset();
    protected abstract String getEncodeCharset();

    /**
     * clazz must be an array class such as Foo[].class, since the result is cast to Object[]; the
     * list is fixed-size, and an encoding failure gives an empty list.
     */
    public List parseList(String json, Class clazz) {
        try {
            return Arrays.asList((Object[])gson
                    .fromJson(URLDecoder.decode(
                            URLEncoder.encode(json, getEncodeCharset()), getDecodeCharset()), clazz));
        } catch(UnsupportedEncodingException e) {
            LogUtils.logErrorForObject(this, "parseList", e.getMessage());
            return CollectionUtils.newArrayList();
        }
    }

    public <T> T parseObject(String json, Class<T> clazz) {
        try {
            return gson.fromJson(URLDecoder
                    .decode(URLEncoder.encode(json, getEncodeCharset()), getDecodeCharset()),
                    clazz);
        } catch (UnsupportedEncodingException e) {
            LogUtils.logErrorForObject(this, "parseObject", e.getMessage());
        }
        // Reached only after an encoding failure, which yields null rather than an exception.
        return null;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
