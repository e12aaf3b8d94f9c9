/*
 * Links an entry id to a Tournament with a confirmed flag and parcels them, nesting the whole
 * Tournament inside the entry's parcel. Equality and hashing use id only.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class TournamentEntry implements Parcelable {

    private int id;
    private Tournament tournament;
    private boolean confirmed = false;

    public TournamentEntry(int id) {
        this.id = id;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public int getId() {
        return id;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TournamentEntry that = (TournamentEntry) o;

        // The tournament and the confirmed state play no part, so two entries with the same id are
        // equal even if only one is confirmed.
        return id == that.id;

    }

    @Override
    public int hashCode() {
        return ((Integer) id).hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (confirmed ? 1 : 0));
        // writeParcelable accepts a null tournament, and readParcelable then gives null back.
        dest.writeParcelable(tournament, flags);
    }

    protected TournamentEntry(Parcel in) {
        id = in.readInt();
        // The read order id, confirmed, tournament mirrors writeToParcel.
        confirmed = in.readByte() != 0;
        tournament = in.readParcelable(Tournament.class.getClassLoader());
    }

    public static final Creator<TournamentEntry> CREATOR = new Creator<TournamentEntry>() {
        @Override
        public TournamentEntry createFromParcel(Parcel in) {
            return new TournamentEntry(in);
        }

        @Override
        public TournamentEntry[] newArray(int size) {
            return new TournamentEntry[size];
        }
    };
}
