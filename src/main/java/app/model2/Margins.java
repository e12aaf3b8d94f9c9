/*
 * Holds four integer edge values (left, top, right, bottom) and parcels them. The two-argument
 * constructor leaves right and bottom at 0, while the four-argument one sets all of them.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * There is no equals or hashCode override, so two Margins with the same values are still distinct
 * objects.
 */
public class Margins implements Parcelable {

    private int left;
    private int right;
    private int top;
    private int bottom;

    public Margins(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in the order left, top, right, bottom, which differs from the field
        // order. The Parcel constructor reads them back in exactly this order, so both must change
        // together.
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(right);
        dest.writeInt(bottom);
    }

    public Margins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    protected Margins(Parcel in) {
        left = in.readInt();
        top = in.readInt();
        right = in.readInt();
        bottom = in.readInt();
    }

    public static final Creator<Margins> CREATOR = new Creator<Margins>() {
        @Override
        public Margins createFromParcel(Parcel in) {
            return new Margins(in);
        }

        @Override
        public Margins[] newArray(int size) {
            return new Margins[size];
        }
    };
}
