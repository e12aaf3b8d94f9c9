/*
 * An option item that can cross a Parcel: its three fields are written and read back in the same
 * order, id, label, icon resource. CREATOR rebuilds items through the protected Parcel
 * constructor, which forwards to the public one.
 */
package app.options;

import android.os.Parcel;

import items.ReminderBase;

/**
 * One option of a choice sheet: its id comes back to the host as the chosen item's id.
 */
public class OptionItem extends ReminderBase {
    private final int id;
    private final String label;
    private final int iconRes;

    public OptionItem(int id, String label, int iconRes) {
        this.id = id;
        this.label = label;
        this.iconRes = iconRes;
    }

    @Override
    public int getItemId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in OptionItem(Parcel). id and iconRes are both
        // ints, so swapping them would go unnoticed.
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeInt(this.iconRes);
    }

    protected OptionItem(Parcel in) {
        this(in.readInt(), in.readString(), in.readInt());
    }

    public static final Creator<OptionItem> CREATOR = new Creator<OptionItem>() {
        @Override
        public OptionItem createFromParcel(Parcel source) {
            return new OptionItem(source);
        }

        @Override
        public OptionItem[] newArray(int size) {
            return new OptionItem[size];
        }
    };
}
