/*
 * Ties a Reminder to a day, hour and minute, and parcels the reminder first, then the three ints.
 * Equality and hash delegate to the reminder, so two slots with different times but the same
 * reminder id are equal, which ResultPage2.indexOfItem relies on.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class ReminderSlot implements Parcelable {
    private Reminder reminder;
    private int day;
    private int hour;
    private int minute;

    /**
     * Day, hour and minute start at 0 until their setters run.
     */
    public ReminderSlot(Reminder reminder) {
        this.reminder = reminder;
    }

    public int getMinute() {
        return minute;
    }

    public int getHour() {
        return hour;
    }

    public int getDay() {
        return day;
    }

    public Reminder getReminder() {
        return reminder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReminderSlot that = (ReminderSlot) o;
        // Compares only the reminders; since Reminder.equals uses the id, a slot on day 1 and one
        // on day 3 for reminder 8 are equal.
        return reminder.equals(that.reminder);
    }

    @Override
    public int hashCode() {
        return reminder.hashCode();
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reminder, flags);
        dest.writeInt(this.day);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
    }

    protected ReminderSlot(Parcel in) {
        // Reminder's class loader lets readParcelable rebuild the nested reminder that
        // writeParcelable wrote.
        this.reminder = in.readParcelable(Reminder.class.getClassLoader());
        this.day = in.readInt();
        this.hour = in.readInt();
        this.minute = in.readInt();
    }

    public static final Parcelable.Creator<ReminderSlot> CREATOR = new Parcelable.Creator<ReminderSlot>() {
        @Override
        public ReminderSlot createFromParcel(Parcel source) {
            return new ReminderSlot(source);
        }

        @Override
        public ReminderSlot[] newArray(int size) {
            return new ReminderSlot[size];
        }
    };
}
