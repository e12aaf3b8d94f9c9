package presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Reads the link that opened a screen. The host hands it the launch intent before it creates its
 * fragment, so the extras the link names are in place when the fragment reads them.
 */
public abstract class BasePresenter {

    private Context context;

    protected abstract boolean matches(Uri data);

    /** Puts what the link names into the intent, under the keys the screen reads. */
    protected abstract void addExtras(Uri data, Intent intent);

    /** Takes a link this screen does not match somewhere else. */
    protected abstract void openLink();

    protected Context getContext() {
        return context;
    }

    /**
     * Returns whether the intent's link matched. When it did not, openLink has already taken it
     * elsewhere.
     */
    public boolean handle(Context context, Intent intent) {
        this.context = context;
        if (matches(intent.getData())) {
            addExtras(intent.getData(), intent);
            return true;
        }
        openLink();
        return false;
    }
}
