/*
 * Describes one match: id, date, live and finished flags, notes, a Margins score, two Address
 * teams and an Event venue, set through constructors or setters. Equality and hashing use id
 * alone, so collections treat two copies with the same id as one match. writeToParcel and the
 * Parcel constructor share a fixed field order that CREATOR relies on.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Match implements Parcelable {

    private int id;
    private Date date;
    private boolean live;
    private String notes;
    private Margins score;
    private Address homeTeam;
    private Address awayTeam;
    private Event venue;
    /**
     * Starts false and is changed only by setFinished; neither constructor sets it.
     */
    private boolean finished = false;

    public Address getAwayTeam() {
        return awayTeam;
    }

    public Address getHomeTeam() {
        return homeTeam;
    }

    public int getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public Margins getScore() {
        return score;
    }

    public String getNotes() {
        return notes;
    }

    public Event getVenue() {
        return venue;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setAwayTeam(Address awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setHomeTeam(Address homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public Match(int id) {
        this.id = id;
    }

    public Match(int id, Date date, boolean live, String notes) {
        this.id = id;
        this.date = date;
        this.live = live;
        this.notes = notes;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setScore(Margins score) {
        this.score = score;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setVenue(Event venue) {
        this.venue = venue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Match match = (Match) o;

        return id == match.id;

    }

    @Override
    public int hashCode() {
        // Boxing id gives Integer.hashCode, which is id itself, so equal ids hash alike.
        return ((Integer) id).hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(homeTeam, flags);
        dest.writeParcelable(awayTeam, flags);
        // Booleans travel as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (live ? 1 : 0));
        dest.writeString(notes);
        dest.writeParcelable(score, flags);
        dest.writeParcelable(venue, flags);
        // date must be non-null here; the single-argument constructor leaves it null until setDate
        // is called.
        dest.writeLong(date.getTime());
        dest.writeByte((byte) (finished ? 1 : 0));
    }

    protected Match(Parcel in) {
        id = in.readInt();
        // Each nested Parcelable is read with its own class's loader, in the same slots that
        // writeToParcel used.
        homeTeam = in.readParcelable(Address.class.getClassLoader());
        awayTeam = in.readParcelable(Address.class.getClassLoader());
        live = in.readByte() != 0;
        notes = in.readString();
        score = in.readParcelable(Margins.class.getClassLoader());
        venue = in.readParcelable(Event.class.getClassLoader());
        date = new Date(in.readLong());
        finished = in.readByte() != 0;
    }

    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
}
