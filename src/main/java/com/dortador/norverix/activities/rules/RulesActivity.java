/*
 * Shows a list of rules as swipeable AppIntro slides, one slide per Contact item. start logs the
 * opening, packs the list as a Parcelable ArrayList and launches the activity; onCreate restores
 * the list from saved state or from the intent, builds the slides and styles the bar.
 * onSaveInstanceState writes the list back under the same key so the slides can be rebuilt after
 * recreation. Pressing skip or done closes the screen.
 */
package com.dortador.norverix.activities.rules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.dortador.norverix.R;

import java.util.List;

import app.model2.Contact;

import app.util2.CollectionUtils;

import app.repository.AnalyticsLogger;

import rules.RuleSlideFactory;

public class RulesActivity extends AppIntro {

    /**
     * Starts empty and is replaced in onCreate before any slide is added.
     */
    private List<Contact> rules = CollectionUtils.newArrayList();

    private int getColorCompat(int colorRes) {
        return ResourcesCompat.getColor(getResources(), colorRes, null);
    }

    private void addSlides() {
        for (Contact rule : rules) {
            addSlide(RuleSlideFactory.createSlide(rule));
        }
    }

    public static void start(Context context, List<Contact> rules) {
        AnalyticsLogger.getInstance().logOpenRules();
        Intent intent = new Intent(context, RulesActivity.class);
        intent.putParcelableArrayListExtra("rules", CollectionUtils.toArrayList(rules));
        // NEW_TASK lets start be called from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            rules = savedInstanceState.getParcelableArrayList("rules");
        } else {
            rules = getIntent().getParcelableArrayListExtra("rules");
        }

        // Slides are added in list order, so the first rule becomes the first slide.
        addSlides();

        setSkipButtonEnabled(true);
        setBarColor(getColorCompat(R.color.background_default));
        setNextArrowColor(getColorCompat(R.color.rules_next_arrow_color));
        setColorDoneText(getColorCompat(R.color.rules_next_arrow_color));
        setColorSkipButton(getColorCompat(R.color.rules_next_arrow_color));
        setIndicatorColor(getColorCompat(R.color.rules_indicator_color), getColorCompat(R.color.rules_indicator_unselected_color));
        setSkipText(getString(R.string.skip_text));
        setBarColor(getColorCompat(R.color.colorPrimaryDark));
        setSeparatorColor(getColorCompat(R.color.colorPrimaryDark));
        setTitle(R.string.rules);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied into an ArrayList because Bundle stores Parcelable lists only as
        // ArrayList.
        outState.putParcelableArrayList("rules", CollectionUtils.toArrayList(rules));
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rules;
    }
}
