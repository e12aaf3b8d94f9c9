/*
 * Names a scoring scheme by a name, an explanation and a point value, and parcels those three
 * fields. createTotals builds the default scheme with 0 points and fills its texts from string
 * resources through the App singleton.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.RemoteConfigHelper;
import app.core.App;

import com.dortador.norverix.R;

public class PointSystem implements Parcelable {

    private String name;
    private String explanation;
    private int points;

    public PointSystem(String name, String explanation, int points) {
        this.name = name;
        this.explanation = explanation;
        this.points = points;
    }

    public static PointSystem createTotals() {

        PointSystem system = new PointSystem(0);

        try {
            system.setName(App.getInstance().getApplicationContext().getString(R.string.point_system_totals));
            system.setExplanation(App.getInstance().getApplicationContext().getString(R.string.point_system_totals_explanation));
        } catch (Exception e) {
            RemoteConfigHelper.recordException(e);
        }

        return system;
    }

    public String getExplanation() {
        return explanation;
    }

    public int getPoints() {
        return points;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PointSystem that = (PointSystem) o;

        // Only points decides equality, so two systems with different names but equal points count
        // as the same, for example in list lookups.
        return points == that.points;

    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        return ((Integer) points).hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(explanation);
        // The order name, explanation, points must match the Parcel constructor.
        dest.writeInt(points);
    }

    /**
     * Leaves name and explanation null; createTotals fills them in afterwards.
     */
    public PointSystem(int points) {
        this.points = points;
    }

    protected PointSystem(Parcel in) {
        name = in.readString();
        explanation = in.readString();
        points = in.readInt();
    }

    public static final Creator<PointSystem> CREATOR = new Creator<PointSystem>() {
        @Override
        public PointSystem createFromParcel(Parcel in) {
            return new PointSystem(in);
        }

        @Override
        public PointSystem[] newArray(int size) {
            return new PointSystem[size];
        }
    };
}
