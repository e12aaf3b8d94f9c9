/*
 * Shows an informational dialog whose body is inflated from the dialog_info layout; show skips
 * showing a new one when the FragmentManager already holds a fragment under the class-name tag.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dortador.norverix.R;

public class InfoDialogFragment extends BaseDialogFragment {

    private static String fragmentTag() {
        return InfoDialogFragment.class.getName();
    }

    public static void show (FragmentManager manager) {
        DialogFragment fragment = new InfoDialogFragment();
        if(manager.findFragmentByTag(fragmentTag()) == null) {
            fragment.show(manager, fragmentTag());
        }
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_info, null);
    }

    @Override
    protected boolean showContentView() {
        return true;
    }
}
