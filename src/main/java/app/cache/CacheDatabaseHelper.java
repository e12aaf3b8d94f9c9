/*
 * Opens the SQLite database "cacheDB" at version 1 and creates the tournament cache table when the
 * database is first made.
 */
package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.BaseDatabaseHelper;

public class CacheDatabaseHelper extends BaseDatabaseHelper {

    public CacheDatabaseHelper(Context context) {
        super(context, "cacheDB", 1);
    }

    @Override
    protected void onCreateTables(SQLiteDatabase db) {
        TournamentCache.getInstance().createTable(db);
    }

    /**
     * Left empty, so raising the version keeps existing tables and rows untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
