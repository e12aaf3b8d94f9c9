/*
 * Routes an ErrorInfo to the matching UI: a preset EmptyView state, a snackbar with its message,
 * or a sign-in dialog. The snackbar and the dialog branch on the same SESSION_ERROR test. So
 * showErrorMessage skips exactly the errors that showSessionErrorDialog handles.
 */
package app.common;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dortador.norverix.R;
import com.dortador.norverix.ui.EmptyView;

import app.error.RatingError;
import app.error.SessionError;
import errors.ErrorInfo;
import errors.ErrorMapper;
import errors.ErrorType;
import app.ui2.AppBarDialog;
import app.util2.MessageUtils;

public abstract class ErrorHandler {

    public static void showErrorState(ErrorInfo errorInfo, EmptyView emptyView, Context context) {
        // These are separate ifs rather than else-ifs, so every matching preset is applied in
        // turn. An error that matches none leaves the view unchanged.
        if (ErrorMapper.matches(errorInfo, ErrorType.NO_INTERNET)) {
            EmptyViewHelper.showNoInternetState(emptyView, context);
        }
        if (ErrorMapper.matches(errorInfo, ErrorType.UNKNOWN_ERROR)) {
            EmptyViewHelper.showUnknownErrorState(emptyView, context);
        }
        // Time-outs reuse the unknown-error state rather than having one of their own.
        if (ErrorMapper.matches(errorInfo, ErrorType.TIME_OUT_EXCEPTION)) {
            EmptyViewHelper.showUnknownErrorState(emptyView, context);
        }
        if (ErrorMapper.matches(errorInfo, RatingError.CALCULATING_RATING)) {
            EmptyViewHelper.showCalculatingState(emptyView, context);
        }
    }

    public static void showErrorMessage(ErrorInfo errorInfo, View view, Context context) {
        if (!ErrorMapper.matches(errorInfo, SessionError.SESSION_ERROR)) {
            // getMessage yields a string resource id, which is resolved through the context before
            // display.
            MessageUtils.showSnackbar(view, context.getString(errorInfo.getMessage()));
        }
    }

    public static void showSessionErrorDialog(Context context, ErrorInfo errorInfo, FragmentManager fragmentManager, int requestCode) {
        if (ErrorMapper.matches(errorInfo, SessionError.SESSION_ERROR)) {
            // The dialog pairs a fixed authentication title with the error's own message and
            // offers cancel and sign-in buttons.
            new AppBarDialog.AppBarDialogBuilder()
                    .setTitle(context.getString(R.string.authentication_error))
                    .setMessage(context.getString(errorInfo.getMessage()))
                    .setNegativeText(context.getString(R.string.cancel))
                    .setPositiveText(context.getString(R.string.sign_in))
                    .show(fragmentManager, requestCode);
        }
    }

}
