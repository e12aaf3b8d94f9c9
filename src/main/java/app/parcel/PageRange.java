/*
 * Parcelable holder for a start and end int plus a text label. The fields are written as start,
 * end, label, and the Parcel constructor reads them in exactly that order, which is what CREATOR
 * relies on. No check ties start to end, so any pair of ints, including start greater than end, is
 * stored and restored as given.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class PageRange implements Parcelable {
    private int start;
    private int end;
    private String label;

    public PageRange(int start, int end, String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.label);
    }

    protected PageRange(Parcel in) {
        // Read order must match writeToParcel: start, end, then label.
        this.start = in.readInt();
        this.end = in.readInt();
        this.label = in.readString();
    }

    public static final Parcelable.Creator<PageRange> CREATOR = new Parcelable.Creator<PageRange>() {
        @Override
        public PageRange createFromParcel(Parcel source) {
            return new PageRange(source);
        }

        @Override
        public PageRange[] newArray(int size) {
            return new PageRange[size];
        }
    };
}
