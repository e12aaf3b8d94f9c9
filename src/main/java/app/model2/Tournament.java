/*
 * Models a tournament as a MemberBase entry that reports its own icon, label and id, and carries
 * settings, dates, results and point systems through a Parcel. createIntent packs adminName and
 * the public flag into Intent extras, and readAdminName and readPublicFlag read those same keys
 * back with defaults. The date setters turn null into the current time. writeToParcel and the
 * Parcel constructor share one field order and encode a missing date as 0.
 */
package app.model2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import items.MemberBase;
import app.util2.DateUtils;

import com.google.common.collect.Lists;
import com.dortador.norverix.R;

import java.util.Date;
import java.util.List;

public class Tournament extends MemberBase {

    private String title;
    private String description;
    private String adminName;
    private String organizer;
    private int id;
    private int capacity;
    private int roundCount;
    private boolean publicEvent = false;
    private boolean open = false;
    private boolean archived = false;
    private boolean teamBased;
    private List results = Lists.newArrayList();
    private List pointSystemList = Lists.newArrayList();
    /**
     * Every constructor runs this initializer, including the Parcel one, so createTotals and its
     * resource lookup happen even when the value is then replaced from the Parcel.
     */
    private PointSystem pointSystem = PointSystem.createTotals();
    private Date startDate;
    private Date endDate;

    @Override
    public int getIconRes() {
        return R.drawable.menu_friends_tournaments;
    }

    @Override
    public String getLabel() {
        // The label shown for this entry is the description, not the title.
        return description;
    }

    @Override
    public int getItemId() {
        return id;
    }

    /**
     * Leaves both dates null until the setters run, while pointSystem still gets the totals
     * default.
     */
    public Tournament(int id) {
        this.id = id;
    }

    public static boolean readPublicFlag(Intent intent) {

        // A null intent and a missing extra both yield false.
        return intent != null && intent.getBooleanExtra("public", false);
    }

    public static String readAdminName(Intent intent) {

        // A null intent or a missing extra gives an empty string rather than null.
        return intent != null && intent.getStringExtra("adminName") != null
                ? intent.getStringExtra("adminName") : "";
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTeamBased(boolean teamBased) {
        this.teamBased = teamBased;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRoundCount(int roundCount) {
        this.roundCount = roundCount;
    }

    public void setPointSystem(PointSystem pointSystem) {
        this.pointSystem = pointSystem;
    }

    public void setPointSystemList(List pointSystemList) {
        this.pointSystemList = pointSystemList;
    }

    public void setPublicEvent(boolean publicEvent) {
        this.publicEvent = publicEvent;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setStartDate(Date startDate) {
        // A null start date is replaced with the current time, so after this call startDate is
        // never null.
        if (startDate != null) {
            this.startDate = startDate;
        } else {
            this.startDate = new Date();
        }
    }

    public void setEndDate(Date endDate) {
        if (endDate != null) {
            // End dates after 2078 are replaced with the current date
            if (DateUtils.getYear(endDate) > 2078) {
                this.endDate = new Date();
            } else {
                this.endDate = endDate;
            }
        } else {
            // A null end date likewise becomes the current time.
            this.endDate = new Date();
        }
    }

    public void setResults(List results) {
        this.results = results;
    }

    @Override
    public Intent createIntent() {

        Intent intent = new Intent();
        intent.putExtra("adminName", adminName);
        // These keys must match the ones read by readAdminName and readPublicFlag.
        intent.putExtra("public", publicEvent);

        return intent;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getOrganizer() {
        return organizer;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getRoundCount() {
        return roundCount;
    }

    public PointSystem getPointSystem() {
        return pointSystem;
    }

    public List<PointSystem> getPointSystemList() {
        return pointSystemList;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public List getResults() {
        return results;
    }

    public boolean hasOrganizer() {
        // True only for a non-null, non-empty organizer string.
        return !TextUtils.isEmpty(getOrganizer());
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isTeamBased() {
        return teamBased;
    }

    public boolean isPublicEvent() {
        return publicEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(capacity);
        dest.writeString(title);
        dest.writeString(description);
        // Results are written as a typed list and read back as Member objects, so the list is
        // expected to hold Members.
        dest.writeTypedList(results);
        dest.writeString(adminName);
        dest.writeByte((byte) (publicEvent ? 1 : 0));
        dest.writeByte((byte) (open ? 1 : 0));
        dest.writeParcelable(pointSystem, flags);
        dest.writeTypedList(pointSystemList);
        dest.writeString(organizer);
        dest.writeInt(roundCount);
        dest.writeByte((byte) (archived ? 1 : 0));
        dest.writeByte((byte) (teamBased ? 1 : 0));
        // A null date is written as 0, and the reader leaves the field null for 0, so a date at
        // exactly the epoch also comes back null.
        dest.writeLong(startDate != null ? startDate.getTime() : 0);
        dest.writeLong(endDate != null ? endDate.getTime() : 0);
    }

    protected Tournament(Parcel in) {
        id = in.readInt();
        capacity = in.readInt();
        title = in.readString();
        description = in.readString();
        results = in.createTypedArrayList(Member.CREATOR);
        adminName = in.readString();
        publicEvent = in.readByte() != 0;
        open = in.readByte() != 0;
        // Reading in the same order as writeToParcel matters, because any shift would misread
        // every later field.
        pointSystem = in.readParcelable(PointSystem.class.getClassLoader());
        pointSystemList = in.createTypedArrayList(PointSystem.CREATOR);
        organizer = in.readString();
        roundCount = in.readInt();
        archived = in.readByte() != 0;
        teamBased = in.readByte() != 0;
        long startTime = in.readLong();
        if (startTime != 0) {
            startDate = new Date(startTime);
        }
        long endTime = in.readLong();
        if (endTime != 0) {
            endDate = new Date(endTime);
        }
    }

    public static final Parcelable.Creator<Tournament> CREATOR = new Parcelable.Creator<Tournament>() {
        @Override
        public Tournament createFromParcel(Parcel in) {
            return new Tournament(in);
        }

        @Override
        public Tournament[] newArray(int size) {
            return new Tournament[size];
        }
    };
}
