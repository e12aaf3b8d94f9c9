package items;

import android.os.Parcelable;

/**
 * A choice in a list of options: a label, an icon and its id.
 */
public abstract class ReminderBase implements Parcelable {

    public abstract int getIconRes();

    public abstract String getLabel();

    public abstract int getItemId();
}
