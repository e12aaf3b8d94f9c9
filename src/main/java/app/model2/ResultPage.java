/*
 * Accumulates pages of Member items in one list, thirty per page, on top of the page index and end
 * flag from PagedCursor. appendItems adds a loaded page and decides whether the end has been
 * reached. reset clears both the cursor and the list.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.CollectionUtils;

import com.google.common.collect.Lists;

import java.util.List;

public class ResultPage extends PagedCursor {

    private List items = Lists.newArrayList();

    private int sourceId;
    private boolean ascending = false;

    @Override
    public void reset() {
        super.reset();
        items = Lists.newArrayList();
    }

    public ResultPage(int sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 30;
    }

    public void appendItems(List members) {
        items.addAll(members);
        // A short page marks the end. For example, 12 items gives true, but exactly 30 gives
        // false, so one more request is needed to learn that nothing follows.
        setEndReached(CollectionUtils.isListEmpty(members) || members.size() < 30);
    }

    public Integer getLastId() {
        // Reads from the last item, which must be a Member, and returns null while the list is
        // empty.
        return CollectionUtils.isListEmpty(items) ? null : ((Member) items.get(items.size() - 1)).getMaxPoints();
    }

    public Integer getLastRank() {
        return CollectionUtils.isListEmpty(items) ? null : ((Member) items.get(items.size() - 1)).getMinPoints();
    }

    public List getItems() {
        return items;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first, matching the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(sourceId);
        dest.writeTypedList(items);
        dest.writeByte((byte) (ascending ? 1 : 0));
    }


    protected ResultPage(Parcel in) {
        super(in);
        sourceId = in.readInt();
        items = in.createTypedArrayList(Member.CREATOR);
        ascending = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ResultPage> CREATOR = new Parcelable.Creator<ResultPage>() {
        @Override
        public ResultPage createFromParcel(Parcel in) {
            return new ResultPage(in);
        }

        @Override
        public ResultPage[] newArray(int size) {
            return new ResultPage[size];
        }
    };
}
