/*
 * Immutable pair of a name and a count that can be passed through a Parcel. writeToParcel writes
 * the string first and then the int, and the Parcel constructor reads them back in that same
 * order. Changing the order on only one side would misread both fields. A null name is preserved.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class NamedCount implements Parcelable {
    private final String name;
    private final int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }


    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.count);
    }

    protected NamedCount(Parcel in) {
        // Must mirror writeToParcel: name first, then count.
        this.name = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<NamedCount> CREATOR = new Parcelable.Creator<NamedCount>() {
        @Override
        public NamedCount createFromParcel(Parcel source) {
            return new NamedCount(source);
        }

        @Override
        public NamedCount[] newArray(int size) {
            return new NamedCount[size];
        }
    };
}
