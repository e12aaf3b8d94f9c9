package app.navigation;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * What the host activity does for the fragment it shows.
 */
public interface NavigationCallbacks {

    /** The fragment is attached under this tag. */
    void showDialog(String tag, Fragment fragment);

    void setToolbar(Toolbar toolbar);

    /** The fragment's result becomes the activity's result. */
    void onResult(int resultCode, Intent data);

    /** Closes the host. */
    void onDrawerToggle();

    void onBackPressed();
}
