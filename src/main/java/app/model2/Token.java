/*
 * Wraps a single int value that is fixed at construction and sent through a Parcel as one int.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class Token implements Parcelable {
    private int value;

    public Token(int value){
        this.value = value;
    }
    public int getValue(){
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    /**
     * Reads the one int that writeToParcel wrote; CREATOR calls this when the framework rebuilds a
     * Token.
     */
    protected Token(Parcel in) {
        this.value = in.readInt();
    }

    public static final Parcelable.Creator<Token> CREATOR = new Parcelable.Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel source) {
            return new Token(source);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
