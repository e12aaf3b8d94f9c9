/*
 * Holds a paged listing of members together with an owner, a sort PointSystem and a list of extra
 * PointSystems, built on PagedCursor. addItems appends a batch and sets the end flag, isEndReached
 * also compares the stored size with the pageSize field, and reset restores the list and the
 * default totals sort. The parcel form is the superclass data, then items, owner, pageSize, sort
 * and extras, read back in that order.
 */
package app.model2;

import android.os.Parcel;

import app.util2.CollectionUtils;

import com.google.common.collect.Lists;

import java.util.List;

public class ListingPage extends PagedCursor {
    private List listItems =Lists.newArrayList();
    private PointSystem sort = PointSystem.createTotals();
    private Member owner;
    /**
     * Separate from getPageSize, which returns 30; this value is set through setPageSize, is
     * parcelled, and bounds isEndReached.
     */
    private int pageSize = 0;
    private List extras = Lists.newArrayList();

    public ListingPage(){}

    @Override
    public boolean isEndReached(){
        // While pageSize is 0 the size check holds for any list, so the result is true; with
        // pageSize 50 and 30 items, the result depends only on the superclass flag.
        return super.isEndReached() || listItems.size() >= pageSize;
    }
    @Override
    public void reset() {
        // Owner, pageSize and extras survive a reset; only the items and the sort are replaced.
        super.reset();
        listItems = Lists.newArrayList();
        sort = PointSystem.createTotals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getPageSize(){
        return 30;
    }

    public void addItems(List list){
        listItems.addAll(list);
        setEndReached(CollectionUtils.isListEmpty(list) || list.size() < 30);
    }

    public PointSystem getSort(){
        return sort;
    }

    public Member getOwner(){
        return owner;
    }

    public List getListItems(){
        return listItems;
    }

    public void setSort(PointSystem sort){
        this.sort = sort;
    }

    public void setExtras(List extras){ this.extras = extras;}

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOwner(Member owner) {
        this.owner = owner;
    }

    public void setListItems(List listItems) {
        this.listItems = listItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.listItems);
        dest.writeParcelable(this.owner, flags);
        dest.writeInt(this.pageSize);
        dest.writeParcelable(this.sort,flags);
        dest.writeTypedList(this.extras);
    }

    protected ListingPage(Parcel in) {
        super(in);
        this.listItems = in.createTypedArrayList(Member.CREATOR);
        this.owner = in.readParcelable(Member.class.getClassLoader());
        this.pageSize = in.readInt();
        this.sort = in.readParcelable(PointSystem.class.getClassLoader());
        this.extras = in.createTypedArrayList(PointSystem.CREATOR);
    }

    public static final Creator<ListingPage> CREATOR = new Creator<ListingPage>() {
        @Override
        public ListingPage createFromParcel(Parcel source) {
            return new ListingPage(source);
        }

        @Override
        public ListingPage[] newArray(int size) {
            return new ListingPage[size];
        }
    };
}
