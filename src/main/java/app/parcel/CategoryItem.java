/*
 * Wraps a single string so it can travel inside a Parcel, for example as a Bundle or Intent extra.
 * writeToParcel writes exactly one string and the Parcel constructor reads exactly one back, so
 * the two must stay in step; the platform rebuilds instances through CREATOR, and a null text
 * round-trips as null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryItem implements Parcelable {
    private String text;

    public CategoryItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    protected CategoryItem(Parcel in) {
        this.text = in.readString();
    }

    public static final Parcelable.Creator<CategoryItem> CREATOR = new Parcelable.Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel source) {
            return new CategoryItem(source);
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };
}
