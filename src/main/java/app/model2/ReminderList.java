/*
 * Keeps reminders in two lists, upcoming and past, filled by addUpcoming and addPast and parcelled
 * as two typed lists in that order. Only the past list has a sort step, which orders it by start
 * time.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class ReminderList implements Parcelable {
    private List upcoming =Lists.newArrayList();
    private List past=Lists.newArrayList();

    public ReminderList(){}

    private static int compareByTime(Reminder r1,Reminder r2){
        // Uses Date.compareTo, so earlier start times come first: a reminder at 09:00 sorts before
        // one at 14:00.
        return r1.getStartTime().compareTo(r2.getStartTime());
    }
    public void addPast(Reminder reminder){
        past.add(reminder);
    }

    public void addUpcoming(Reminder reminder) {
        upcoming.add(reminder);
    }

    public List getPast(){
        return past;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List getUpcoming(){
        return upcoming;
    }
    public void sortPast(){
        // Sorts the list in place; the upcoming list keeps its insertion order.
        Collections.sort(past, (Reminder r1, Reminder r2) -> compareByTime(r1, r2));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.upcoming);
        dest.writeTypedList(this.past);
    }

    protected ReminderList(Parcel in) {
        // Reads upcoming before past, mirroring writeToParcel; swapping either side would exchange
        // the two lists.
        this.upcoming = in.createTypedArrayList(Reminder.CREATOR);
        this.past = in.createTypedArrayList(Reminder.CREATOR);
    }

    public static final Parcelable.Creator<ReminderList> CREATOR = new Parcelable.Creator<ReminderList>() {
        @Override
        public ReminderList createFromParcel(Parcel source) {
            return new ReminderList(source);
        }

        @Override
        public ReminderList[] newArray(int size) {
            return new ReminderList[size];
        }
    };
}
