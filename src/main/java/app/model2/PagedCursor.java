/*
 * Tracks a zero-based page index and an end-of-data flag for paged loading. Subclasses supply
 * getPageSize and chain their own parcel fields after these two.
 */
package app.model2;

import android.os.Parcel;

import app.paging.Entity;

public abstract class PagedCursor implements Entity {
    private int pageIndex;

    private boolean endReached;

    public void nextPage() {
        pageIndex++;
    }

    public int getOffset() {
        // For example, a page size of 30 at pageIndex 2 gives an offset of 60.
        return getPageSize() * pageIndex;
    }

    public boolean isEndReached() {
        return endReached;
    }

    public void reset() {
        pageIndex = 0;
        setEndReached(false);
    }

    public void setEndReached(boolean endReached) {
        this.endReached = endReached;
    }

    PagedCursor() {
    }

    PagedCursor(Parcel in) {
        pageIndex = in.readInt();
        endReached = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeByte((byte) (endReached ? 1 : 0));
    }
}
