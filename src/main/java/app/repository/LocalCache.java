/*
 * Keeps per-tournament lists of sections, point systems and contacts in a local SQLite store
 * through TournamentCache, saved as JSON under keys such as "phase-7". The shouldUse* methods
 * decide whether an entry may be served: the remote-config switch must be on, the temporary cache
 * date must not be today, the saved date plus one day must still lie ahead, and the stored text
 * must be non-empty. Stale entries are deleted on the spot. The get* and save* methods open the
 * shared handle, do one read or write and close it, while shouldUse* and remove* leave it open for
 * the next call to reuse.
 */
package app.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;
import java.util.List;

import app.cache.CacheDatabaseHelper;
import app.cache.TournamentCache;
import app.common.ApiSerializerConfig;
import app.common.RemoteConfigHelper;
import app.core.App;
import app.model2.Contact;
import app.model2.PointSystem;
import app.model2.Section;
import app.types.DateFormatPattern;
import app.util2.DateUtils;
import app.util2.LogUtils;
import app.util2.StringUtils;

public class LocalCache {

    // dependencies
    private final ApiSerializerConfig gson = new ApiSerializerConfig();
    /**
     * Performs the actual reads and writes; every call gets its database from openDatabase().
     */
    private final TournamentCache cacheStore;

    // state
    private SQLiteDatabase database;

    // constructor

    public LocalCache() {
        this.cacheStore = TournamentCache.getInstance();
    }

    // database methods

    private void closeDatabase() {
        if (this.isDatabaseOpen()) {
            this.database.close();
        }
    }

    // keys

    private static String categoriesKey(int tournamentId) {
        // Tournament 7 yields "categories-7"; the three prefixes keep the types apart within one
        // store.
        return "categories-" + tournamentId;
    }

    private static String phaseKey(int tournamentId) {
        return "phase-" + tournamentId;
    }

    private static String rulesKey(int tournamentId) {
        return "rules-" + tournamentId;
    }

    // local methods

    private Context getContext() {
        return App.getInstance().getBaseContext();
    }

    // database helpers

    private boolean isDatabaseOpen() {
        // After closeDatabase() the field still holds the closed handle, so both null and closed
        // count as not open.
        return this.database != null && this.database.isOpen();
    }

    private SQLiteDatabase openDatabase() {
        // solo se abren y cierran en este archivo
        if (this.isDatabaseOpen()) return this.database;
        // A new helper is created on each reopen, and the writable handle is kept in the field so
        // that consecutive calls share it until closeDatabase().
        this.database = (new CacheDatabaseHelper(this.getContext())).getWritableDatabase();

        return this.database;
    }

    // cache helpers

    private boolean isCacheFresh(Date cacheDateParam) {
        if (cacheDateParam != null) {
            // If addDays moves the saved date one day ahead, an entry saved Monday 09:00 is fresh
            // until Tuesday 09:00 and stale from then on. A missing date counts as stale.
            Date cacheExpirationTime = DateUtils.addDays(cacheDateParam, 1);
            return cacheExpirationTime.after(DateUtils.now());
        }

        return false;
    }

    private void removeCache(String type) {
        this.log("removeCache", type);
        this.cacheStore.removeType(this.openDatabase(), type);
    }

    private boolean shouldUseCache(String type) {
        this.log("shouldUseCache", DateUtils.formatDate(RemoteConfigHelper.getTemporaryCacheDate(), DateFormatPattern.WITH_SLASH_YEAR));

        // If the switch is off in remote config, or the temporary cache date is today, a fresh
        // load is forced and the stored entry is left in place.
        if (!RemoteConfigHelper.isUseCache() || DateUtils.isToday(RemoteConfigHelper.getTemporaryCacheDate())) {
            this.log("shouldUseCache", type + " - false");
            return false;
        }

        // el cache existe y es valido
        Date cacheDate = this.cacheStore.getDate(this.openDatabase(), type);
        if (!this.isCacheFresh(cacheDate)) {
            this.log("shouldUseCache", type + " - false");
            // A stale or undated entry is deleted so that later calls do not read it again.
            this.removeCache(type);
            return false;
        }

        this.log("shouldUseCache", type + " - true");
        String response = this.cacheStore.getResponse(this.openDatabase(), type);

        // An entry that exists but is empty still returns false, and unlike a stale entry it is
        // not deleted.
        boolean hasData = !StringUtils.isEmptyString(response);
        return hasData;
    }

    // categories methods

    public List<Section> getCategories(int tournamentId) {
        String cacheResponse = this.cacheStore.getResponse(this.openDatabase(), categoriesKey(tournamentId));
        // Closed right after the read; the JSON string is already in memory, so parsing needs no
        // database.
        this.closeDatabase();

        return this.gson.parseList(cacheResponse, Section[].class);
    }

    public void removeCategories(int tournamentId) {
        this.removeCache(categoriesKey(tournamentId));
    }

    public boolean shouldUseCategories(int tournamentId) {
        return this.shouldUseCache(categoriesKey(tournamentId));
    }

    public void saveCategories(List<Section> categories, int tournamentId) {
        this.cacheStore.save(this.openDatabase(), categoriesKey(tournamentId), this.gson.toJson(categories));
        this.closeDatabase();
    }

    // phases methods

    public List<PointSystem> getPhases(int tournamentId) {
        String cacheResponse = this.cacheStore.getResponse(this.openDatabase(), phaseKey(tournamentId));
        this.closeDatabase();

        return this.gson.parseList(cacheResponse, PointSystem[].class);
    }

    public void removePhases(int tournamentId) {
        this.removeCache(phaseKey(tournamentId));
    }

    public boolean shouldUsePhases(int tournamentId) {
        return this.shouldUseCache(phaseKey(tournamentId));
    }

    public void savePhases(List<PointSystem> phases, int tournamentId) {
        this.cacheStore.save(this.openDatabase(), phaseKey(tournamentId), this.gson.toJson(phases));
        this.closeDatabase();
    }

    // rules methods

    public List<Contact> getRules(int tournamentId) {
        String cacheResponse = this.cacheStore.getResponse(this.openDatabase(), rulesKey(tournamentId));
        this.closeDatabase();

        return this.gson.parseList(cacheResponse, Contact[].class);
    }

    public void removeRules(int tournamentId) {
        this.removeCache(rulesKey(tournamentId));
    }

    public boolean shouldUseRules(int tournamentId) {
        return this.shouldUseCache(rulesKey(tournamentId));
    }

    public void saveRules(List<Contact> rules, int tournamentId) {
        this.cacheStore.save(this.openDatabase(), rulesKey(tournamentId), this.gson.toJson(rules));
        this.closeDatabase();
    }

    // general helpers

    public void log(String key, String value) {
        LogUtils.logDebugForObject(this, key, value);
    }
}
