/*
 * Carries a single InboxMessage through a Parcel by delegating to the message's own Parcelable
 * form. writeParcelable nests the message together with its class name. The CREATOR path reads it
 * back with InboxMessage's class loader, which must be able to see that class. A null message is
 * written and restored as null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.InboxMessage;

public class SelectedItem implements Parcelable {
    private final InboxMessage item;

    public SelectedItem(InboxMessage item) {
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

    protected SelectedItem(Parcel in) {
        this.item = in.readParcelable(InboxMessage.class.getClassLoader());
    }

    public static final Parcelable.Creator<SelectedItem> CREATOR = new Parcelable.Creator<SelectedItem>() {
        @Override
        public SelectedItem createFromParcel(Parcel source) {
            return new SelectedItem(source);
        }

        @Override
        public SelectedItem[] newArray(int size) {
            return new SelectedItem[size];
        }
    };
}
