/*
 * Represents a member identified by an int id, exposing that id, a name-based label and a fixed
 * user icon through the MemberBase overrides. Point limits and bonus values default to -1, the
 * setters turn null into -1, and the point getters return the stored ints boxed, so callers see -1
 * rather than null. Equality and hash use only the id, and writeToParcel and the Parcel
 * constructor share one order of ints and strings.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortador.norverix.R;

import items.MemberBase;

public class Member extends MemberBase {
    private int id;
    private String name;
    private int level;
    private int minPoints = -1;
    private int maxPoints = -1;
    private String badge;
    private String note;
    private int bonusPoints = -1;
    private int extraPoints = -1;

    /**
     * Only the id is set here; the point fields start at -1 and the strings at null.
     */
    public Member(int id){
        this.id = id;
    }

    @Override
    public int getIconRes(){
        return  R.drawable.ic_user;
    }

    @Override
    public String getLabel(){
        return name;
    }

    @Override
    public int getItemId(){
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId(){
        return id;
    }

    /**
     * Two members with id 7 are equal whatever their names or points, so list lookups match on id
     * alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Member member = (Member) o;
        return id == member.id;
    }

    public String getName(){
        return name;
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only the id, so members keyed in sets or maps collide
        // exactly when their ids match.
        return Integer.valueOf(id).hashCode();
    }

    /**
     * Auto-boxes the stored int, so an unset or null-assigned limit comes back as -1, never null.
     */
    public Integer getMaxPoints(){
        return maxPoints;
    }
    public Integer getMinPoints(){
        return minPoints;
    }
    public String getBadge(){
        return badge;
    }
    public Integer getExtraPoints(){
        return extraPoints;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    // -1 stands for a missing value in the point fields
    public void setMaxPoints(Integer maxPoints) {
        this.maxPoints = maxPoints!=null ? maxPoints : -1;
    }

    public void setMinPoints(Integer minPoints) {
        this.minPoints = minPoints!=null ? minPoints : -1;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setExtraPoints(Integer extraPoints) {
        this.extraPoints = extraPoints != null ? extraPoints : -1;
    }

    public void setBonusPoints(Integer bonusPoints) {
        this.bonusPoints = bonusPoints != null ? bonusPoints : -1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as id, level, min and max, then name, badge and note, then bonus and
        // extra; the constructor below must read the same sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.level);
        dest.writeInt(this.minPoints);
        dest.writeInt(this.maxPoints);
        dest.writeString(this.name);
        dest.writeString(this.badge);
        dest.writeString(this.note);
        dest.writeInt(this.bonusPoints);
        dest.writeInt(this.extraPoints);
    }

    protected Member(Parcel in) {
        this.id = in.readInt();
        this.level = in.readInt();
        this.minPoints = in.readInt();
        this.maxPoints = in.readInt();
        this.name = in.readString();
        this.badge = in.readString();
        this.note = in.readString();
        this.bonusPoints = in.readInt();
        this.extraPoints = in.readInt();
    }

    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
