package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.cache.CacheDatabaseHelper;
import app.cache.TournamentCache;
import app.core.App;
import app.model2.Section;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LocalCacheTest {

    @Test
    public void storesReadsBackAndRemovesPerTournament() {
        LocalCache cache = new LocalCache();
        cache.saveCategories(List.of(new Section("Group A"), new Section("Group B")), 1);
        cache.saveCategories(List.of(new Section("Final")), 2);

        List<Section> first = cache.getCategories(1);
        assertEquals(2, first.size());
        assertEquals("Group B", first.get(1).getTitle());
        assertEquals("Final", cache.getCategories(2).get(0).getTitle());

        cache.removeCategories(1);
        SQLiteDatabase db = new CacheDatabaseHelper(App.getInstance()).getReadableDatabase();
        assertFalse(TournamentCache.getInstance().hasType(db, "categories-1"));
        assertTrue(TournamentCache.getInstance().hasType(db, "categories-2"));
    }
}
