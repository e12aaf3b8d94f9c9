/*
 * Lets one InboxMessage be put into a Bundle or Intent by nesting its Parcelable form.
 * writeToParcel delegates to the message through writeParcelable. The protected constructor used
 * by CREATOR reads it back with InboxMessage's class loader, which is needed to resolve the class
 * name stored in the Parcel. A null item survives the round trip as null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.InboxMessage;

public class FeaturedItem implements Parcelable {
    private final InboxMessage item;

    public FeaturedItem(InboxMessage item) {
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

    protected FeaturedItem(Parcel in) {
        this.item = in.readParcelable(InboxMessage.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeaturedItem> CREATOR = new Parcelable.Creator<FeaturedItem>() {
        @Override
        public FeaturedItem createFromParcel(Parcel source) {
            return new FeaturedItem(source);
        }

        @Override
        public FeaturedItem[] newArray(int size) {
            return new FeaturedItem[size];
        }
    };
}
