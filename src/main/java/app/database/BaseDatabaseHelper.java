package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * An SQLite database of the app, whose tables are made when it is first opened.
 */
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    protected BaseDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onCreateTables(db);
    }

    protected abstract void onCreateTables(SQLiteDatabase db);
}
