/*
 * Remembers which object receives this sheet's callbacks: on attach it stores the hosting context
 * when there is no parent fragment, otherwise the parent fragment, and getCallbackHost hands that
 * object to subclasses, which cast it to the listener type they need.
 */
package dialogs;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

public abstract class AttachingBottomSheetFragment<T, V extends ViewBinding> extends BaseBottomSheetFragment<V> {
    protected Object getCallbackHost() {
        return host;
    }

    protected abstract Class getHostClass();

    protected boolean isRootFragment() {
        return getParentFragment() == null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (isRootFragment())
                host = context;
            else {
                host = getParentFragment();
            }
        } catch (Exception e) {
            logWarning("onAttach", "not implemented interface " + getHostClass().getName());
        }
    }

    private Object host;
}
