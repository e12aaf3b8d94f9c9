/*
 * Maps app-level input kinds to Android InputType bit flags, which getValue() returns for an
 * editor, and lets the constants travel in Parcels by their name.
 */
package app.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum InputType implements Parcelable {
    TEXT(android.text.InputType.TYPE_CLASS_TEXT),
    /**
     * Capitalization flags are OR-ed onto the text class: FIRST_CAP capitalizes sentences and
     * WORDS_CAP capitalizes each word.
     */
    FIRST_CAP(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES),
    WORDS_CAP(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS),
    NUMBERS(android.text.InputType.TYPE_CLASS_NUMBER);

    public static final Creator<InputType> CREATOR = new Creator<InputType>() {
        @Override
        public InputType createFromParcel(Parcel in) {
            // Reads back the constant name written by writeToParcel. Renaming a constant makes
            // valueOf throw IllegalArgumentException for parcels that hold the old name.
            return InputType.valueOf(in.readString());
        }

        @Override
        public InputType[] newArray(int size) {
            return new InputType[size];
        }
    };
    private final int value;

    InputType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.name());
    }

}
