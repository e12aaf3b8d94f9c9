/*
 * Carries one InboxMessage through a Parcel by nesting the message's own Parcelable encoding.
 * writeParcelable records the message's class along with its data. The Parcel constructor reads it
 * back with InboxMessage's class loader so that class can be resolved. A null item is written as
 * null and read back as null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.InboxMessage;

public class ChosenItem implements Parcelable {
    private final InboxMessage item;

    public ChosenItem(InboxMessage item) {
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

    protected ChosenItem(Parcel in) {
        this.item = in.readParcelable(InboxMessage.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChosenItem> CREATOR = new Parcelable.Creator<ChosenItem>() {
        @Override
        public ChosenItem createFromParcel(Parcel source) {
            return new ChosenItem(source);
        }

        @Override
        public ChosenItem[] newArray(int size) {
            return new ChosenItem[size];
        }
    };
}
