// Stand-in for com.github.appintro.AppIntro (AppIntro): shows the added slides in the ViewPager of
// the layout getLayoutId() names, with a row of dots, skip and next, and done on the last slide.
package com.github.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dortador.norverix.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private LinearLayout indicator;
    private TextView skip;
    private ImageButton next;
    private TextView done;
    private boolean skipButtonEnabled = true;
    private int selectedIndicatorColor = Color.WHITE;
    private int unselectedIndicatorColor = Color.GRAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        pager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.indicator_container);
        skip = findViewById(R.id.skip);
        next = findViewById(R.id.next);
        done = findViewById(R.id.done);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateControls();
            }
        });
        skip.setOnClickListener(v -> onSkipPressed(currentSlide()));
        next.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        done.setOnClickListener(v -> onDonePressed(currentSlide()));
        updateControls();
    }

    /**
     * This stub returns the app's own rules layout, which must hold every id looked up in
     * onCreate; the library's default is its own bundled layout.
     */
    protected int getLayoutId() {
        return R.layout.activity_rules;
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        pager.getAdapter().notifyDataSetChanged();
        updateControls();
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    private void updateControls() {
        int current = pager.getCurrentItem();
        boolean last = current >= slides.size() - 1;
        skip.setVisibility(skipButtonEnabled && !last ? View.VISIBLE : View.GONE);
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.GONE);
        indicator.removeAllViews();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < slides.size(); i++) {
            View dot = new View(this);
            dot.setBackgroundColor(i == current ? selectedIndicatorColor : unselectedIndicatorColor);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, params);
        }
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void setSkipButtonEnabled(boolean enabled) {
        skipButtonEnabled = enabled;
        updateControls();
    }

    public void setSkipText(CharSequence text) {
        skip.setText(text);
    }

    public void setColorSkipButton(int color) {
        skip.setTextColor(color);
    }

    public void setColorDoneText(int color) {
        done.setTextColor(color);
    }

    public void setNextArrowColor(int color) {
        next.setColorFilter(color);
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        this.selectedIndicatorColor = selectedIndicatorColor;
        this.unselectedIndicatorColor = unselectedIndicatorColor;
        updateControls();
    }

    public void setBarColor(int color) {
        findViewById(R.id.bottom).setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        findViewById(R.id.bottom_separator).setBackgroundColor(color);
    }
}
