/*
 * Stores raw API responses in a tournaments table keyed by a type string, each row stamped with
 * the time it was saved. One lazily created instance is shared, and every method takes the open
 * database from the caller.
 */
package app.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import app.database.BaseTable;
import app.types.DateFormatPattern;
import app.util2.DateUtils;
import app.util2.StringUtils;

public class TournamentCache extends BaseTable {

    private static TournamentCache instance;
    private TournamentCache() {}
    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static TournamentCache getInstance() {
        if(instance == null) {
            instance = new TournamentCache();
        }
        return instance;
    }

    @Override
    public String getTableName() {
        return "tournaments";
    }

    @Override
    protected String getSchema() {
        return "(type TEXT not null, response TEXT not null, date TEXT not null)";
    }

    // Single quotes are doubled so the value cannot leave the SQL string literal
    private String typeClause(String apiCall) {
        // String.valueOf turns a null apiCall into the text "null", so it matches rows saved with
        // that type.
        return "type = '" + String.valueOf(apiCall).replace("'", "''") + "'";
    }

    public boolean hasType(SQLiteDatabase db, String apiCall) {
        return exists(db, typeClause(apiCall), null);
    }

    public boolean removeType(SQLiteDatabase db, String apiCall) {
        // Uses a bound argument rather than typeClause; true only if at least one row was deleted.
        return db.delete(getTableName(), "type = ?", new String[] {String.valueOf(apiCall)}) > 0;
    }

    public Date getDate(SQLiteDatabase db, String apiCall) {
        String value = selectValue(db, columns("type", "date"), 1, typeClause(apiCall));
        // An empty or missing stored date gives null; the text is read with the same FOR_DB
        // pattern that save writes, so the two must stay in step.
        return StringUtils.isEmptyString(value) ? null : DateUtils.parseDate(value, DateFormatPattern.FOR_DB);
    }

    public String getResponse(SQLiteDatabase db, String apiCall) {
        return selectValue(db, columns("type", "response"), 1, typeClause(apiCall));
    }

    /**
     * Each call inserts a new row and leaves any earlier row of the same type in place.
     */
    public boolean save(SQLiteDatabase db, String type, String response) {
        String now = DateUtils.formatDate(DateUtils.now(), DateFormatPattern.FOR_DB);
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("response", response);
        values.put("date", now);
        return insert(db, values);
    }
}
