package app.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.garnenia.GarneNiaUsersFragment;
import app.model2.PointSystem;

/**
 * One page per item, each page built from a PointSystem and the shared mode.
 */
public class MatchPagerAdapter extends FragmentStateAdapter {
    private final boolean showHeader;
    private final List items;
    private final int mode;

    public MatchPagerAdapter(Fragment fragment, List items, int mode) {
        super(fragment);
        this.items = items;
        this.mode = mode;

        // Always true: a long press on a member reaches the group screen, which offers its options
        // to the admin only.
        showHeader = true;
    }

    @Override
    public Fragment createFragment(int position) {
        // Every element must be a PointSystem, or the cast throws ClassCastException.
        return GarneNiaUsersFragment.newInstance((PointSystem) items.get(position), mode, showHeader);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
