/*
 * Base for bottom sheets built on view binding: onCreateView builds the binding through
 * createBinding and shows its root, the request code set by the caller is written to saved state
 * and read back in onViewCreated, and lifecycle callbacks are logged. The TaskCallback methods do
 * nothing here, and the ApiContext held by the sheet is disposed in onDestroy.
 */
package dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util2.LogUtils;

import com.dortador.androidrz.exceptions.AbstractException;

import api.ApiContext;

import androidx.viewbinding.ViewBinding;

import task.TaskCallback;

public abstract class BaseBottomSheetFragment<V extends ViewBinding> extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements TaskCallback {

    @Override
    public void onError(int requestCode, AbstractException exception, Intent dataBack) {
    }

    @Override
    public void onResultReceived(int requestCode, Intent dataBack) {
    }

    @Override
    public void onResultSet(int requestCode, Intent dataBack) {
    }

    /**
     * Called from onCreateView each time the view is created; the returned binding's root becomes
     * the sheet's view.
     */
    protected abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);



    protected int getRequestCode() {
        return requestCode;
    }

    /**
     * Unchecked cast of the stored binding to V; it is null until onCreateView has run.
     */
    protected V getBinding() {
        return (V) binding;
    }


    public void logEvent(String method, String message) {
        LogUtils.logDebugForObject(this, method, message);
    }

    protected void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent("onCreate", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater,container);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        logEvent("onDestroy", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        logEvent("onPause", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        logEvent("onResume", "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("requestCode", requestCode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // Restored here rather than in onCreate, so the request code is only back once the
            // view exists.
            requestCode = savedInstanceState.getInt("requestCode");
        }
    }

    public void logWarning(String method, String message) {
        LogUtils.logErrorForObject(this, method, message);
    }

    private int requestCode;
    private ViewBinding binding;
    /**
     * Disposed in onDestroy; each fragment object gets its own instance from this initializer.
     */
    private final ApiContext disposables= new ApiContext();


}
