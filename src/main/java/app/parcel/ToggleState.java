/*
 * Two boolean flags, active and selected, both false on a new instance, which can be saved and
 * restored through a Parcel. Each flag is stored as one byte, 1 for true and 0 for false, with
 * active written first and then selected. The Parcel constructor reads the bytes in the same
 * order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ToggleState implements Parcelable {
    private boolean active = false;
    private boolean selected = false;

    public ToggleState() { }

    public boolean getActive() {
        return active;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    protected ToggleState(Parcel in) {
        // Any non-zero byte reads as true, so only 0 restores false.
        this.active = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ToggleState> CREATOR = new Parcelable.Creator<ToggleState>() {
        @Override
        public ToggleState createFromParcel(Parcel source) {
            return new ToggleState(source);
        }

        @Override
        public ToggleState[] newArray(int size) {
            return new ToggleState[size];
        }
    };
}
