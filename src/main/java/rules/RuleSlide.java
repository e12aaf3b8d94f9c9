/*
 * Draws a rule from the Contact in its arguments: onCreateView inflates the slide layout, then
 * onViewCreated reads the rule under RULE_KEY and puts getName in the title, getEmail in the
 * description and getDetail into the match card.
 */
package rules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortador.norverix.R;
import com.dortador.norverix.ui.MatchView;

import app.model2.Contact;

/**
 * One rule: its title, its description and its sample match drawn as a match card.
 */
public class RuleSlide extends Fragment {

    /**
     * RuleSlideFactory stores the rule under this key, so both sides must use the same string.
     */
    static final String RULE_KEY = "rule";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rule_slide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Contact rule = requireArguments().getParcelable(RULE_KEY);
        ((TextView) view.findViewById(R.id.title)).setText(rule.getName());
        ((TextView) view.findViewById(R.id.description)).setText(rule.getEmail());
        ((MatchView) view.findViewById(R.id.match)).setMatch(rule.getDetail());
    }
}
