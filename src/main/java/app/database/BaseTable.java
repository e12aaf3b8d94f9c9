package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * One table: its name, its schema, and the plain reads and writes on it.
 */
public abstract class BaseTable {

    public abstract String getTableName();

    /** The column list, in parentheses, that the table is created with. */
    protected abstract String getSchema();

    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + getTableName() + " " + getSchema());
    }

    protected String[] columns(String... names) {
        return names;
    }

    protected boolean exists(SQLiteDatabase db, String where, String[] whereArgs) {
        try (Cursor cursor = db.query(getTableName(), null, where, whereArgs, null, null, null, "1")) {
            return cursor.moveToFirst();
        }
    }

    /** The value at columnIndex of the newest row that matches, or null when none does. */
    protected String selectValue(SQLiteDatabase db, String[] columns, int columnIndex, String where) {
        try (Cursor cursor = db.query(getTableName(), columns, where, null, null, null, "rowid DESC", "1")) {
            return cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        }
    }

    protected boolean insert(SQLiteDatabase db, ContentValues values) {
        return db.insert(getTableName(), null, values) != -1;
    }
}
