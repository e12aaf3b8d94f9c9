package app.common;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.repository.Preferences;
import kg.g_2;
import kg.i_2;

public abstract class FragmentHelper {

    public static g_2 buildDialog(Fragment fragment, View view, String title, String message) {
        return new g_2.g_3(fragment)
                .U(view)
                .Q(title)
                .R(message)
                .a();
    }

    public static g_2 buildDialogWithResources(Fragment fragment, int viewRes, int titleRes, String titleText, String messageText) {
        return new g_2.g_3(fragment)
                .T(viewRes)
                .P(titleRes)
                .Q(titleText)
                .R(messageText)
                .a();
    }

    /**
     * Runs only while the preference flag for key is set, then clears it, so later calls do
     * nothing until the flag is set again. Every element must be a g_2, or the unchecked cast
     * throws ClassCastException.
     */
    public static void replaceItems(Context context, String key, List items) {
        if (Preferences.getInstance(context).isFlagEnabled(key)) {
            i_2 phoneAdapter = new i_2();
            for (g_2 item : (List<g_2>) items) {
                phoneAdapter.e(item);
            }
            phoneAdapter.f();
            Preferences.getInstance(context).clearFlag(key);
        }
    }

}
