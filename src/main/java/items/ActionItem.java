/*
 * Holds a label and an icon resource id that never change after construction, and carries them
 * across a Parcel: writeToParcel writes the label and then the id, and CREATOR rebuilds the item
 * through the Parcel constructor.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A list row with a label and an icon that starts an action.
 */
public class ActionItem implements Parcelable {

    private final String label;
    private final int iconRes;

    public ActionItem(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Reads in the same order writeToParcel writes; swapping either side would put the string and
     * the int in the wrong fields.
     */
    protected ActionItem(Parcel in) {
        label = in.readString();
        iconRes = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(iconRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActionItem> CREATOR = new Creator<ActionItem>() {
        @Override
        public ActionItem createFromParcel(Parcel in) {
            return new ActionItem(in);
        }

        @Override
        public ActionItem[] newArray(int size) {
            return new ActionItem[size];
        }
    };
}
