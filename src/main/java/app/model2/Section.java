/*
 * Groups a list of items under an id and a title and parcels them. Equality and hashing use id
 * only.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.CollectionUtils;

import java.util.List;

public class Section implements Parcelable {

    private int id;
    private String title;

    private List items = CollectionUtils.newArrayList();

    /**
     * Leaves id at 0, so every title-only Section equals every other one until setId is called.
     */
    public Section(String title) {
        this.title = title;
    }

    public Section(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public List getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setItems(List items) {
        // Stores the caller's list reference rather than a copy, so later changes to that list
        // show here.
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Section section = (Section) o;

        return id == section.id;

    }

    @Override
    public int hashCode() {
        return ((Integer) id).hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeTypedList(items);
    }

    protected Section(Parcel in) {
        id = in.readInt();
        title = in.readString();
        // Items are read back as Match objects, so the list is expected to hold only Match
        // instances when parceled.
        items = in.createTypedArrayList(Match.CREATOR);
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
