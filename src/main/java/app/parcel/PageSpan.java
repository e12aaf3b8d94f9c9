/*
 * Parcelable holder for a start and end int plus a text label, with the same field layout as
 * PageRange. writeToParcel stores start, end and label in that order. The protected constructor
 * used by CREATOR reads them back in the same order. The constructor does not compare start with
 * end, so the values come back exactly as they were given.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class PageSpan implements Parcelable {
    private int start;
    private int end;
    private String label;

    public PageSpan(int start, int end, String label) {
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

    protected PageSpan(Parcel in) {
        // Same order as writeToParcel; moving one read would shift every later field.
        this.start = in.readInt();
        this.end = in.readInt();
        this.label = in.readString();
    }

    public static final Parcelable.Creator<PageSpan> CREATOR = new Parcelable.Creator<PageSpan>() {
        @Override
        public PageSpan createFromParcel(Parcel source) {
            return new PageSpan(source);
        }

        @Override
        public PageSpan[] newArray(int size) {
            return new PageSpan[size];
        }
    };
}
