/*
 * Checks that LocalCache keeps category lists apart by tournament id: saving for tournament 2
 * leaves tournament 1's two sections intact and in their saved order.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.App;
import app.model2.Section;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LocalCacheTest {

    @Test
    public void storesAndReadsBackPerTournament() {
        LocalCache cache = new LocalCache();
        cache.saveCategories(List.of(new Section("Group A"), new Section("Group B")), 1);
        cache.saveCategories(List.of(new Section("Final")), 2);

        List<Section> first = cache.getCategories(1);
        assertEquals(2, first.size());
        // Reading index 1 checks the saved order as well as the count.
        assertEquals("Group B", first.get(1).getTitle());
        assertEquals("Final", cache.getCategories(2).get(0).getTitle());
    }
}
