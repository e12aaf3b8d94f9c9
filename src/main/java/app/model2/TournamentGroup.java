/*
 * Holds a group id and a list of tournaments and parcels both. The list is written as a typed list
 * and rebuilt with Tournament.CREATOR, so it should hold Tournament objects.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * There is no equals override, so groups compare by reference.
 */
public class TournamentGroup implements Parcelable {

    private int id;
    private List tournaments = Lists.newArrayList();

    @Override
    public int describeContents() {
        return 0;
    }

    public TournamentGroup(int id) {
        this.id = id;
    }

    public List getTournaments() {
        return tournaments;
    }

    public int getId() {
        return id;
    }

    public void setTournaments(List tournaments) {
        // Stores the given list reference, replacing the empty default.
        this.tournaments = tournaments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeTypedList(tournaments);
    }

    protected TournamentGroup(Parcel in) {
        id = in.readInt();
        tournaments = in.createTypedArrayList(Tournament.CREATOR);
    }

    public static final Creator<TournamentGroup> CREATOR = new Creator<TournamentGroup>() {
        @Override
        public TournamentGroup createFromParcel(Parcel in) {
            return new TournamentGroup(in);
        }

        @Override
        public TournamentGroup[] newArray(int size) {
            return new TournamentGroup[size];
        }
    };
}
