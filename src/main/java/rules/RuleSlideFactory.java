/*
 * Wraps a rule in a Bundle under RuleSlide.RULE_KEY and returns a new RuleSlide holding it as its
 * arguments, where onViewCreated reads it back.
 */
package rules;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.model2.Contact;

/**
 * Builds the intro slide of one rule.
 */
public abstract class RuleSlideFactory {

    public static Fragment createSlide(Contact rule) {
        Bundle args = new Bundle();
        args.putParcelable(RuleSlide.RULE_KEY, rule);
        RuleSlide slide = new RuleSlide();
        slide.setArguments(args);
        return slide;
    }
}
