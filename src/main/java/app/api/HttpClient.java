/*
 * Wraps one OkHttpClient that sends blocking requests to the API's base URL and returns the
 * response body as a string. The public GET, JSON POST and file-upload methods fill in empty maps
 * and funnel into execute. execute builds the URL with query parameters, attaches a body, adds
 * API-wide then per-call headers, checks connectivity and turns every failure into
 * ErrorCodeException. Timeouts, body charset and hostname checks come from the owning ApiService.
 */
package app.api;

import android.net.Uri;
import android.text.TextUtils;

import com.dortador.androidrz.exceptions.ErrorCodeException;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;

import app.core.App;
import errors.ErrorType;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.util2.LogUtils;
import app.util2.MapUtils;
import app.util2.NetworkUtils;

public class HttpClient {

    private final ApiService api;
    private final MediaType jsonMediaType;
    private final OkHttpClient okHttpClient;

    public HttpClient(ApiService apiService) {
        this.api = apiService;
        // The JSON media type is fixed once from the API's body charset, e.g. "application/json;
        // charset=UTF-8".
        jsonMediaType = MediaType.parse(TextUtils.concat("application/json; charset=", api.getBodyCharset()).toString());
        // One seconds value from the API sets the connect, read and write timeouts, and each TLS
        // hostname check is handed to ApiService.verifyHost.
        okHttpClient = new OkHttpClient.Builder()
                .hostnameVerifier((String hostname, SSLSession session) ->
                        api.verifyHost(hostname, session))
                .connectTimeout(api.getTimeoutSeconds(), TimeUnit.SECONDS)
                .readTimeout(api.getTimeoutSeconds(), TimeUnit.SECONDS)
                .writeTimeout(api.getTimeoutSeconds(), TimeUnit.SECONDS)
                .build();
    }

    //region Executors
    public String getSimple(String url) {
        return getWithHeaders(url, MapUtils.newHashMap(), MapUtils.newHashMap());
    }

    public String getWithParams(String url, Map<String, String> params) {
        return getWithHeaders(url, params, MapUtils.newHashMap());
    }

    public String getWithHeaders(String url, Map<String, String> params, Map<String, String> headers) {
        // A null body and a null file leave the builder at its default GET method.
        return execute(url, null, params, headers, null);
    }

    public String postJson(String url, String body) {
        return postJsonWithHeaders(url, body, MapUtils.newHashMap(), MapUtils.newHashMap());
    }

    public String postJsonWithHeaders(String url, String body, Map<String, String> params, Map<String, String> headers) {
        return execute(url, body, params, headers, null);
    }

    public String uploadFile(String url, Map<String, String> params, File file) {
        return uploadFileWithHeaders(url, params, MapUtils.newHashMap(), file);
    }

    public String uploadFileWithHeaders(String url, Map<String, String> params, Map<String, String> headers, File file) {
        return execute(url, null, params, headers, file);
    }

    private String execute(String url, String body, Map<String, String> params, Map<String, String> headers, File file) {
        Request.Builder builder = new Request.Builder().url(buildUrl(params, url));
        logDebug("request - URL: ", buildUrl(params, url));
        if(body != null) {
            // A non-null body turns the request into a POST with the JSON media type.
            builder.post(RequestBody.create(body, jsonMediaType));
            logDebug("postRequest - body: ", body);
        }

        if(file != null) {
            // The file is sent as a single multipart form part named "image", typed by its
            // extension.
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("image", file.getName(), RequestBody.create(file, getMediaType(file)))
                    .build();
            builder.post(requestBody);
        }
        // Request.Builder.header replaces an earlier value with the same name, so a per-call
        // header overrides an API-wide one.
        addHeaders(api.getHeaders(), builder);
        addHeaders(headers, builder);
        // Connectivity is checked only after the request is built, and no call is made while
        // offline.
        if(!NetworkUtils.isNetworkConnected(App.getInstance().getApplicationContext())) {
            throw new ErrorCodeException(ErrorType.NO_INTERNET);
        }
        try { // Synchronous request
            // execute() blocks the calling thread until the response arrives or a timeout fires.
            Response response = okHttpClient.newCall(builder.build()).execute();
            // Only status 200 counts as success; any other code, including other 2xx codes, has
            // its body logged and becomes UNKNOWN_ERROR with an empty message.
            if(HttpURLConnection.HTTP_OK == response.code()) {
                return Objects.requireNonNull(response.body()).string();
            }
            api.logErrorCode(response.code(), Objects.requireNonNull(response.body()).string());
            throw new ErrorCodeException("", ErrorType.UNKNOWN_ERROR);
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is a subclass of IOException, so this catch has to stay above
            // the general one.
            throw new ErrorCodeException(ErrorType.TIME_OUT_EXCEPTION);
        } catch (IOException e) {
            throw new ErrorCodeException(e.getMessage(), ErrorType.UNKNOWN_ERROR);
        }
    }

    /**
     * Matching is on the end of the absolute path and is case-sensitive, so anything not ending in
     * png or gif, such as photo.PNG, is sent as image/jpeg.
     */
    private MediaType getMediaType(File file) {
        String fileName = file.getAbsolutePath();
        logDebug("getMediaType", fileName);
        if(fileName.endsWith("png")) {
            logDebug("getMediaType", "png");
            return MediaType.parse("image/png");
        } else if(fileName.endsWith("gif")) {
            logDebug("getMediaType", "gif");
            return MediaType.parse("image/gif");
        } else {
            logDebug("getMediaType", "jpeg");
            return MediaType.parse("image/jpeg");
        }
    }
    //endregion

    //region Helpers
    private String buildUrl(Map<String, String> params, String... path) {
        // Segments are appended to the base URL unchanged; params {a=1, b=x y} give
        // base+path+"?a=1&b=x%20y&" in map order before the last character is cut, and an empty
        // map gives base+path+"?", where the cut removes the "?".
        StringBuilder builder = new StringBuilder(api.getBaseUrl());
        for(String segment : path) {
            builder.append(segment);
        }
        if(params != null) {
            builder.append("?");
            for(Map.Entry<String, String> entry : params.entrySet()) {
                builder.append(encodeParam(entry.getKey(), entry.getValue()));
            }
            return stripTrailingAmpersand(builder.toString());
        }
        return builder.toString();
    }

    private String encodeParam(String key, String value) {
        return Uri.encode(key) + "=" + Uri.encode(value) + "&";
    }

    private static String stripTrailingAmpersand(String input) {
        // Drops exactly one final character, whichever it is; buildUrl always ends the string with
        // "?" or "&" before calling this.
        return input.substring(0, input.length() - 1);
    }

    private void addHeaders(Map<String, String> headers, Request.Builder builder) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
    }
    //endregion

    public void logDebug(String tag, String message) {
        LogUtils.logDebugForObject(this, tag, message);
    }
}
