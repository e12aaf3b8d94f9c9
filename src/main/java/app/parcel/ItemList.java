/*
 * Holds a list together with a position index and parcels both, list first and then the int; the
 * Parcel constructor must read them in the same order. The list is written with writeTypedList and
 * recreated with ReminderSlot.CREATOR. After a round trip the list is therefore an ArrayList of
 * ReminderSlot whatever list type was passed in.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.model2.ReminderSlot;

public class ItemList implements Parcelable {
    private List items;
    private int position;

    public ItemList(List items, int position) {
        this.items = items;
        this.position = position;
    }

    public List getItems() {
        return items;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores no class names, only each element's own fields, and writes a null
        // list as a marker that reads back as null.
        dest.writeTypedList(this.items);
        dest.writeInt(this.position);
    }

    protected ItemList(Parcel in) {
        // Every element is rebuilt by ReminderSlot.CREATOR, so the written elements must have been
        // ReminderSlot instances for the bytes to line up.
        this.items = in.createTypedArrayList(ReminderSlot.CREATOR);
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<ItemList> CREATOR = new Parcelable.Creator<ItemList>() {
        @Override
        public ItemList createFromParcel(Parcel source) {
            return new ItemList(source);
        }

        @Override
        public ItemList[] newArray(int size) {
            return new ItemList[size];
        }
    };
}
