/*
 * Builds one page per section in the given list: a section whose id is 0 gets the live-and-next
 * matches page, and every other section gets a category page for its own id. The page count is the
 * list size.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.model2.Section;
import app.drarerio.ui.CategoryMatchesFragment;
import app.drarerio.ui.LiveAndNextMatchesFragment;

import java.util.List;

public class SectionPagerAdapter extends FragmentStateAdapter {
    private final List items;

    public SectionPagerAdapter(Fragment fragment, List items) {
        super(fragment);
        this.items = items;
    }

    private boolean isSectionHeader(int position) {
        return ((Section) items.get(position)).getId() == 0;
    }

    @Override
    public Fragment createFragment(int position) {
        if (isSectionHeader(position)) {
            return LiveAndNextMatchesFragment.newInstance();
        } else return CategoryMatchesFragment.newInstance(((Section) items.get(position)).getId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
