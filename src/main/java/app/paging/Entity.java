package app.paging;

import android.os.Parcelable;

/**
 * A page of a list that a screen loads piece by piece.
 */
public interface Entity extends Parcelable {

    /** How many items one page holds. */
    int getPageSize();
}
