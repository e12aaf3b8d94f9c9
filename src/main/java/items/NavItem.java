/*
 * Keeps a label and an icon resource id fixed after construction and round-trips them through a
 * Parcel, with CREATOR building a new item from the label string followed by the int id.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A list row with a label and an icon that opens another screen.
 */
public class NavItem implements Parcelable {

    private final String label;
    private final int iconRes;

    public NavItem(String label, int iconRes) {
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
     * The read order, string then int, must stay in step with writeToParcel below, or the fields
     * are restored from the wrong values.
     */
    protected NavItem(Parcel in) {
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

    public static final Creator<NavItem> CREATOR = new Creator<NavItem>() {
        @Override
        public NavItem createFromParcel(Parcel in) {
            return new NavItem(in);
        }

        @Override
        public NavItem[] newArray(int size) {
            return new NavItem[size];
        }
    };
}
