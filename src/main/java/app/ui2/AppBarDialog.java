/*
 * Alert dialog whose static show copies every builder setting into a new instance. It shows that
 * instance under its class-name tag only when no fragment with that tag is already attached. It
 * also supplies a custom app bar that shows getTitle() and has an icon that dismisses the dialog.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dortador.norverix.R;

import java.util.Objects;

import dialogs.AlertDialogFragment;

public class AppBarDialog extends AlertDialogFragment {

    public static class AppBarDialogBuilder extends AlertDialogFragment.AlertDialogFragmentBuilder {

        /**
         * Sends the builder back to the static show, which builds and attaches the dialog.
         */
        @Override
        public void show(FragmentManager manager_, int requestCode_) {
            AppBarDialog.show(this, manager_, requestCode_);
        }

    }

    private static String getDialogTag() {
        return AppBarDialog.class.getName();
    }

    public static void show(AppBarDialogBuilder builder_, FragmentManager manager_, int requestCode_) {
        AppBarDialog dialog_ = new AppBarDialog();
        dialog_.setRequestCode(requestCode_);
        dialog_.setNegativeText(builder_.getNegativeText());
        dialog_.setTitle(builder_.getTitle());
        dialog_.setPositiveText(builder_.getPositiveText());
        dialog_.setNeutralText(builder_.getNeutralText());
        dialog_.setMessage(builder_.getMessage());
        dialog_.setDataBack(builder_.getDataBack());
        dialog_.setAllowsCancel(builder_.isAllowsCancel());
        // Skips showing while a fragment with this tag exists, so repeated taps do not stack
        // duplicate dialogs.
        if (manager_.findFragmentByTag(getDialogTag()) == null) {
            dialog_.show(manager_, getDialogTag());
        }
    }

    @Override
    protected View getCustomView() {
        View view_ = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_bar, null);
        TextView title_ = view_.findViewById(R.id.title);
        ImageView icon_ = view_.findViewById(R.id.icon);
        title_.setText(getTitle());
        // A tap on the icon goes through dismissDialog, whose requireNonNull throws if the
        // fragment has no Dialog at that moment.
        icon_.setOnClickListener(v_ -> dismissDialog(v_));
        return view_;
    }

    private void dismissDialog(View v_) {
        Objects.requireNonNull(getDialog()).dismiss();
    }

}
