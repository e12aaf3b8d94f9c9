package items;

import android.content.Intent;
import android.os.Parcelable;

/**
 * Something a list or a search shows as one row: a label, an icon and the id it stands for.
 */
public abstract class MemberBase implements Parcelable {

    public abstract int getIconRes();

    public abstract String getLabel();

    public abstract int getItemId();

    /** Extras that travel with the row when it is chosen. */
    public Intent createIntent() {
        return new Intent();
    }
}
