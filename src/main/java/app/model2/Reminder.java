/*
 * Represents a reminder with a fixed id, title and body, plus optional start and end times, a
 * priority and a dismissed flag. The ReminderBase overrides map the id, title and dismissed state
 * to the item id, label and icon, and equality and hash rest on the id alone. writeToParcel and
 * the Parcel constructor use the same field order, with absent dates encoded as a marker value.
 */
package app.model2;

import android.os.Parcel;

import com.dortador.norverix.R;

import java.util.Date;

import items.ReminderBase;

public class Reminder extends ReminderBase {
    private final int id;
    private final String title;
    private final String body;
    private Date startTime;
    private Date endTime;
    private int priority;
    private boolean dismissed = false;

    public Reminder(int id, String title, String body) {
        this.id = id;
        this.title = title;
        this.body = body;
    }

    @Override
    public int getIconRes(){
        // Switches between the disabled and active notification icons, so toggling dismissed
        // changes the icon returned.
        return isDismissed() ?  R.drawable.ic_notification_disabled :  R.drawable.ic_notification_active;
    }

    @Override
    public int getItemId(){
        return getId();
    }

    @Override
    public String getLabel(){
        return getTitle();
    }

    public Date getEndTime(){
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Date getStartTime(){
        return startTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Reminder reminder = (Reminder) o;
        // Only the id counts, so two reminders with id 5 compare equal even with different titles;
        // ResultPage2.indexOfItem depends on this.
        return id == reminder.id;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps it consistent with equals.
        return id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public void toggleDismissed(){
        dismissed = !dismissed;
    }

    public boolean isDismissed(){
        return dismissed;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.body);
        // Long.MIN_VALUE stands for a missing date
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : Long.MIN_VALUE);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : Long.MIN_VALUE);
        dest.writeInt(this.priority);
        // Dismissed goes last as 1 or 0 and is read back as true for any nonzero byte.
        dest.writeByte(this.dismissed ? (byte) 1 : (byte) 0);
    }

    /**
     * Both longs are read before either is checked because they sit next to each other in the
     * parcel; a marker value leaves the date null rather than creating a Date.
     */
    protected Reminder(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.body = in.readString();
        long tmpStartTime = in.readLong();
        long tmpEndTime = in.readLong();
        if (tmpStartTime != Long.MIN_VALUE) this.startTime = new Date(tmpStartTime);
        if (tmpEndTime != Long.MIN_VALUE) this.endTime = new Date(tmpEndTime);
        this.priority = in.readInt();
        this.dismissed = in.readByte() != 0;
    }

    public static final Creator<Reminder> CREATOR = new Creator<Reminder>() {
        @Override
        public Reminder createFromParcel(Parcel source) {
            return new Reminder(source);
        }

        @Override
        public Reminder[] newArray(int size) {
            return new Reminder[size];
        }
    };
}
