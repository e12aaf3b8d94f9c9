/*
 * Shows the debug preference screen and clears cached rules, phases and categories when the
 * clear-cache preference is tapped.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;

import app.drarerio.ui.BaseScreenFragment;
import app.repository.LocalCache;

import com.dortador.norverix.R;

public class DebugSettingsFragment extends BaseScreenFragment {

    /**
     * One cache instance per fragment, used only by the clear-cache handler.
     */
    private final LocalCache cacheManager = new LocalCache();

    public DebugSettingsFragment() {
        super();
    }

    public static DebugSettingsFragment newInstance() {
        return new DebugSettingsFragment();
    }

    @Override
    protected int getPreferenceResource() {
        return R.xml.settings_debug;
    }

    @Override
    protected String getPreferenceTitle() {
        return "debug";
    }

    private boolean onClearCacheClicked(@NonNull Preference preference) {
        // The same getStatusBarHeight value is passed to all three removals.
        cacheManager.removeRules(getStatusBarHeight());
        cacheManager.removePhases(getStatusBarHeight());
        cacheManager.removeCategories(getStatusBarHeight());
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setChangeListener("clear_cache", this::onClearCacheClicked);
    }
}
