/*
 * Wraps one string as a Parcelable so it can be stored in a Bundle, as SettingsFragment does for
 * its title row. Exactly one string is written and one read back, in matching order. The platform
 * rebuilds the object through CREATOR, and a null text comes back as null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleItem implements Parcelable {
    private String text;

    public TitleItem(String text) {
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

    protected TitleItem(Parcel in) {
        this.text = in.readString();
    }

    public static final Parcelable.Creator<TitleItem> CREATOR = new Parcelable.Creator<TitleItem>() {
        @Override
        public TitleItem createFromParcel(Parcel source) {
            return new TitleItem(source);
        }

        @Override
        public TitleItem[] newArray(int size) {
            return new TitleItem[size];
        }
    };
}
