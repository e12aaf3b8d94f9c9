/*
 * Fills an EmptyView with a title, image, description and optional button, then shows it. The
 * calculating, no-internet and unknown-error presets load their text and drawable from resources.
 * They pass these to showState, which supplies no button. All paths end in the private applyState,
 * which sets every part and hides the ones whose text is empty.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.dortador.norverix.R;
import com.dortador.norverix.ui.EmptyView;

import app.error.RatingError;
import errors.ErrorType;
import listeners.ActionListener;
import app.util2.StringUtils;

public abstract class EmptyViewHelper {

    /**
     * The title is the empty string, so applyState hides it and only the calculating message and
     * icon appear.
     */
    public static void showCalculatingState(EmptyView emptyView, Context context) {
        String firstAction = "";
        String secondAction = context.getString(RatingError.CALCULATING_RATING.getMessage());
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_calculating, null);
        showState(emptyView, firstAction, secondAction, drawable);
    }

    /**
     * Title, image and description are all set first. The title and description are then hidden
     * when their text is empty, so a blank string never shows as an empty line.
     */
    private static void applyState(EmptyView emptyView, String firstAction, String secondAction,
                                   Drawable drawable, String buttonTitle, ActionListener onClickListener) {
        emptyView.setTitle(firstAction);
        emptyView.setImage(drawable);
        emptyView.setDescription(secondAction);

        if (StringUtils.isEmptyString(firstAction)) {
            emptyView.hideTitle();
        }

        if (StringUtils.isEmptyString(secondAction)) {
            emptyView.hideDescription();
        }

        if (StringUtils.isEmptyString(buttonTitle)) {
            emptyView.hideButton();
        } else {
            // The listener is handed to the view only when a button title is present.
            emptyView.showButton(buttonTitle, onClickListener);
        }

        // showContent runs last, after every part has been set or hidden.
        emptyView.showContent();
    }

    /**
     * Public entry point for a state with a button; it forwards the arguments unchanged to
     * applyState.
     */
    public static void showStateWithAction(EmptyView emptyView, String firstAction, String secondAction,
                                           Drawable drawable, String buttonTitle, ActionListener onClickListener) {
        applyState(emptyView, firstAction, secondAction, drawable, buttonTitle, onClickListener);
    }

    /**
     * The title carries the swipe-to-refresh hint and the description carries the no-internet
     * message.
     */
    public static void showNoInternetState(EmptyView emptyView, Context context) {
        String firstAction = context.getString(R.string.swipe_to_refresh);
        String secondAction = context.getString(ErrorType.NO_INTERNET.getMessage());
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_no_internet, null);
        showState(emptyView, firstAction, secondAction, drawable);
    }

    /**
     * Works like showStateWithAction without a button: the button title and listener are both
     * passed as null.
     */
    public static void showState(EmptyView emptyView, String firstAction, String secondAction, Drawable drawable) {
        applyState(emptyView, firstAction, secondAction, drawable, null, null);
    }

    /**
     * Like the calculating state, the empty title is hidden, leaving the generic error message and
     * icon.
     */
    public static void showUnknownErrorState(EmptyView emptyView, Context context) {
        String firstAction = "";
        String secondAction = context.getString(ErrorType.UNKNOWN_ERROR.getMessage());
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_error, null);
        showState(emptyView, firstAction, secondAction, drawable);
    }


}
