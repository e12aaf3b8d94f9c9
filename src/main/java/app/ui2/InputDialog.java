package app.ui2;

import androidx.fragment.app.FragmentManager;

import dialogs.TextInputDialogFragment;

/**
 * Text input dialog shown through its builder; the answer goes to the host's TextInputListener.
 */
public class InputDialog extends TextInputDialogFragment {

    public static class InputDialogBuilder extends TextInputDialogFragment.TextInputDialogFragmentBuilder {

        @Override
        public void show(FragmentManager manager_, int requestCode_) {
            InputDialog.show(this, manager_, requestCode_);
        }

    }

    private static String getDialogTag() {
        return InputDialog.class.getName();
    }

    /**
     * Showing is skipped while a fragment with this class-name tag is already attached.
     */
    public static void show(InputDialogBuilder builder_, FragmentManager manager_, int requestCode_) {
        InputDialog dialog_ = new InputDialog();
        dialog_.setRequestCode(requestCode_);
        dialog_.setTitle(builder_.getTitle());
        dialog_.setHint(builder_.getHint());
        dialog_.setText(builder_.getText());
        dialog_.setInputType(builder_.getInputType());
        if (manager_.findFragmentByTag(getDialogTag()) == null) {
            dialog_.show(manager_, getDialogTag());
        }
    }
}
