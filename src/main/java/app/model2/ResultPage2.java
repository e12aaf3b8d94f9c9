/*
 * Holds one page of results on top of PagedCursor: metadata such as total, limit, offset, title,
 * subtitle, cursor and code, plus three lists of ReminderSlot items, Match entries and related
 * Reminder objects. Entries grow through addEntries with a page size of 10, items can be searched
 * by reminder id, and equality and hash use only the total. Parcelling writes the superclass data
 * first and then the fields in a fixed order, which the Parcel constructor repeats.
 */
package app.model2;

import android.os.Parcel;

import app.util2.CollectionUtils;

import com.google.common.collect.Lists;

import java.util.List;

public class ResultPage2 extends PagedCursor {
    private String code;
    private int total;
    private int limit;
    private int offset;
    private String title;
    private String subtitle;
    private String cursor;
    private List items = CollectionUtils.newArrayList();
    private List entries =CollectionUtils.newArrayList();
    private List relatedItems =Lists.newArrayList();

    /**
     * Only the offset is set here; the lists start empty and the strings start null.
     */
    public ResultPage2(int offset){
        this.offset = offset;
    }
    public void setTitle(String title){
        this.title = title;
    }
    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }

    public void setCode(String code){
        this.code = code;
    }

    public void setItems(List items){
        this.items = items;
    }

    public void setRelatedItems(List relatedItems){
        this.relatedItems = relatedItems;
    }

    @Override
    public void reset() {
        super.reset();
        // Only entries is replaced; items, relatedItems and the metadata fields stay as they were.
        entries = Lists.newArrayList();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResultPage2 that = (ResultPage2) o;
        // Pages with the same total compare equal whatever their items, titles or offsets.
        return total == that.total ;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    public void addEntries(List list){
        entries.addAll(list);
        // A batch of 7 entries is below 10 and marks the end, and an empty batch does too, while
        // exactly 10 leaves paging open.
        setEndReached(CollectionUtils.isListEmpty(list) || list.size() < 10);
    }
    @Override
    public int hashCode() {
        return Integer.valueOf(total).hashCode();
    }

    public void addItem(ReminderSlot item) {
        items.add(item);
    }

    public String getCursor() {
        return cursor;
    }

    public int getTotal(){
        return total;
    }

    public int getLimit() {
        return limit;
    }

    public List getEntries(){
        return entries;
    }

    public String getTitle(){
        return title;
    }
    public int getOffset2(){
        return offset;
    }
    // Slots compare by their reminder's id, so a placeholder reminder is enough for the lookup
    public int indexOfItem(int schedId){
        // Returns -1 when no slot holds a reminder with that id, as List.indexOf does.
        return items.indexOf(new ReminderSlot(new Reminder(schedId,"","")));
    }

    public String getSubtitle(){
        return subtitle;
    }

    public String getCode() {
        return code;
    }

    public List getItems(){
        return items;
    }

    public List getRelatedItems(){
        return relatedItems;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.total);
        dest.writeInt(this.offset);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.cursor);
        dest.writeString(this.code);
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.entries);
        dest.writeTypedList(this.relatedItems);
        // Limit goes last although it is declared earlier, and the constructor reads it last as
        // well, so any new field must be added at the same position on both sides.
        dest.writeInt(this.limit);
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setEntries(List entries){
        this.entries = entries;
    }

    protected ResultPage2(Parcel parcel) {
        super(parcel);
        this.total = parcel.readInt();
        this.offset = parcel.readInt();
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.cursor = parcel.readString();
        this.code = parcel.readString();
        // Each list is rebuilt with its own CREATOR, so items must hold ReminderSlots, entries
        // Matches and related items Reminders.
        this.items = parcel.createTypedArrayList(ReminderSlot.CREATOR);
        this.entries = parcel.createTypedArrayList(Match.CREATOR);
        this.relatedItems = parcel.createTypedArrayList(Reminder.CREATOR);
        this.limit = parcel.readInt();
    }

    public static final Creator<ResultPage2> CREATOR = new Creator<ResultPage2>() {
        @Override
        public ResultPage2 createFromParcel(Parcel source) {
            return new ResultPage2(source);
        }

        @Override
        public ResultPage2[] newArray(int size) {
            return new ResultPage2[size];
        }
    };
}
