/*
 * Models an event with attendance counts, publish and cancel flags, a location and a date, and
 * parcels all six fields. The counts drive isFull and the two flags drive isUnavailable.
 * writeToParcel and the Parcel constructor share one field order: two ints, two flag bytes,
 * location, then the date as epoch milliseconds.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Event implements Parcelable {
    private int attendeeCount;
    private int maxAttendees;
    private boolean published;
    private boolean cancelled;
    private String location;
    private Date date;

    public Event(int attendeeCount,int maxAttendees,boolean published,boolean cancelled,Date date,String location){
        this.attendeeCount = attendeeCount;
        this.maxAttendees = maxAttendees;
        this.published = published;
        this.cancelled = cancelled;
        this.date = date;
        this.location = location;
    }


    /**
     * Starts an event that is neither published nor cancelled by passing false for both flags to
     * the full constructor.
     */
    public Event(int attendeeCount,int maxAttendees,Date date,String location){
        this(attendeeCount,maxAttendees,false,false,date,location);
    }


    public int getAttendeeCount() {
        return attendeeCount;
    }

    public String getLocation() {
        return location;
    }

    public int getMaxAttendees() {
        return maxAttendees;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True as soon as either flag is set; a published event counts as unavailable just like a
     * cancelled one.
     */
    public boolean isUnavailable(){
        return isPublished() || isCancelled();
    }

    public boolean isCancelled(){
        return cancelled;
    }

    public boolean isPublished() {
        return published;
    }

    public void setAttendeeCount(int attendeeCount) {
        this.attendeeCount = attendeeCount;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMaxAttendees(int maxAttendees) {
        this.maxAttendees = maxAttendees;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    /**
     * Only exact equality counts: 20 attendees against a maximum of 20 gives true, while 19
     * against 20 gives false.
     */
    public boolean isFull(){
        return maxAttendees == attendeeCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.attendeeCount);
        dest.writeInt(this.maxAttendees);
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancelled ? (byte) 1 : (byte) 0);
        dest.writeString(this.location);
        // The date travels as its millisecond value from getTime, and the Parcel constructor
        // rebuilds it with new Date(long).
        dest.writeLong(this.date.getTime());
    }

    protected Event(Parcel in) {
        this.attendeeCount = in.readInt();
        this.maxAttendees = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
        this.published = in.readByte() != 0;
        this.cancelled = in.readByte() != 0;
        this.location = in.readString();
        this.date = new Date(in.readLong());
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
