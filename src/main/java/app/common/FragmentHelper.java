package app.common;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.repository.Preferences;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;

public abstract class FragmentHelper {

    public static MaterialTapTargetPrompt buildDialog(Fragment fragment, View view, String title, String message) {
        return new MaterialTapTargetPrompt.Builder(fragment)
                .setTarget(view)
                .setPrimaryText(title)
                .setSecondaryText(message)
                .create();
    }

    public static MaterialTapTargetPrompt buildDialogWithResources(Fragment fragment, int viewRes, int titleRes, String titleText, String messageText) {
        return new MaterialTapTargetPrompt.Builder(fragment)
                .setTarget(viewRes)
                .setIcon(titleRes)
                .setPrimaryText(titleText)
                .setSecondaryText(messageText)
                .create();
    }

    /**
     * Runs only while the preference flag for key is set, then clears it, so later calls do
     * nothing until the flag is set again. Every element must be a MaterialTapTargetPrompt, or the
     * unchecked cast throws ClassCastException.
     */
    public static void replaceItems(Context context, String key, List items) {
        if (Preferences.getInstance(context).isFlagEnabled(key)) {
            MaterialTapTargetSequence phoneAdapter = new MaterialTapTargetSequence();
            for (MaterialTapTargetPrompt item : (List<MaterialTapTargetPrompt>) items) {
                phoneAdapter.addPrompt(item);
            }
            phoneAdapter.show();
            Preferences.getInstance(context).clearFlag(key);
        }
    }

}
