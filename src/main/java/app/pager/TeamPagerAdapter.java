/*
 * Builds one ranking page per list entry, casting each entry to PointSystem and passing it to
 * UserRankingFragment; the page count is the list size.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.model2.PointSystem;
import fragments.UserRankingFragment;

public class TeamPagerAdapter extends FragmentStateAdapter {
    private final List items;

    public TeamPagerAdapter(Fragment fragment, List items) {
        super(fragment);
        this.items = items;
    }

    @Override
    public Fragment createFragment(int position) {
        return UserRankingFragment.newInstance((PointSystem) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
