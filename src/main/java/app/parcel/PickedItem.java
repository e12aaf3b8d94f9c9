/*
 * Wraps one InboxMessage so it can be saved in a Bundle or passed in an Intent. The message is
 * nested with writeParcelable, which stores its class name next to its data. It is read back with
 * InboxMessage's class loader so that name can be resolved. A null item round-trips as null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.InboxMessage;

public class PickedItem implements Parcelable {
    private final InboxMessage item;

    public PickedItem(InboxMessage item) {
        this.item = item;
    }

    public InboxMessage getItem() {
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.item, flags);
    }

    protected PickedItem(Parcel in) {
        this.item = in.readParcelable(InboxMessage.class.getClassLoader());
    }

    public static final Parcelable.Creator<PickedItem> CREATOR = new Parcelable.Creator<PickedItem>() {
        @Override
        public PickedItem createFromParcel(Parcel source) {
            return new PickedItem(source);
        }

        @Override
        public PickedItem[] newArray(int size) {
            return new PickedItem[size];
        }
    };
}
