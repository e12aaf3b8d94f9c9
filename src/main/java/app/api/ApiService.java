/*
 * Base for a remote API: a subclass supplies the base URL and timeout, and each instance builds
 * its own HttpClient and snake-case JsonParser. It passes itself to both, so they read its
 * charset, header and hostname-verification hooks, and errors are logged through LogUtils against
 * this instance.
 */
package app.api;

import android.text.TextUtils;

import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.util2.LogUtils;
import app.util2.MapUtils;

public abstract class ApiService {

    /**
     * This initializer runs before any subclass constructor body, and HttpClient calls
     * getBodyCharset and getTimeoutSeconds at once, so those overrides cannot rely on subclass
     * fields.
     */
    private HttpClient client = new HttpClient(this);
    private JsonParser parser = new SnakeCaseJsonParser(this);
    protected abstract String getBaseUrl();
    protected abstract int getTimeoutSeconds();
    protected String getUrlCharset() { return "UTF-8"; }
    public Map getHeaders() { return MapUtils.newHashMap(); }
    protected String getBodyCharset() { return "UTF-8"; }
    protected boolean verifyHost(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public HttpClient getClient() {
        return client;
    }

    public JsonParser getParser() {
        return parser;
    }

    public void logDebug(String tag, String message) {
        LogUtils.logDebugForObject(this, tag, message);
    }
    public void logError(String tag, String msg){
        LogUtils.logErrorForObject(this, tag, msg);
    }
    protected void logErrorCode(int errorCode, String body) {
        // The tag carries the status code, e.g. 404 gives "Error - 404".
        logError(TextUtils.concat("Error - ", String.valueOf(errorCode)).toString(), body);
    }
}
