/*
 * Base class that opens a private SharedPreferences file under the name the subclass supplies. It
 * gives the subclass helpers to read the file, to edit it, and to remove a single key.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PrefsStore {
    private SharedPreferences prefs;

    public PrefsStore(Context context) {
        // getPrefsName() is abstract and is called from this constructor, so it runs before the
        // subclass's field initializers. Its result must not depend on subclass fields.
        initPrefs(context);
    }

    private void initPrefs(Context context) {
        this.prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    protected SharedPreferences.Editor edit() {
        return getPrefs().edit();
    }

    protected SharedPreferences getPrefs() {
        return prefs;
    }

    protected void removePref(String key) {
        edit().remove(key).apply();
    }


    protected abstract String getPrefsName();

}
