/*
 * Dialog counterpart of the attaching sheet: onAttach stores the context for a top-level dialog or
 * the parent fragment for a nested one, and subclasses cast getCallbackHost() to their listener
 * type when delivering results.
 */
package dialogs;

import android.content.Context;

public abstract class AttachingDialogFragment<T> extends BaseDialogFragment {


    protected abstract Class getHostClass();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (isRootFragment()) {
                host = context;
            } else {
                host = getParentFragment();
            }
        } catch (Exception e) {
            logWarning("onAttach", "not implemented interface " + getHostClass().getName());
        }
    }

    protected boolean isRootFragment() {
        return getParentFragment() == null;
    }

    protected Object getCallbackHost() {
        return host;
    }

    private Object host;
}
