/*
 * Supplies match rules in two ways. observeRules defers loadCachedRules through
 * Notification.fromSupplier. That method reads a LocalCache entry keyed by format when the cache
 * allows it, and otherwise fetches from LocalStore and saves the result under that format.
 * getRules instead builds a fixed list locally, pairing each title and description string with a
 * sample Match from createDefaultRules that is then adjusted to illustrate the rule. Both paths
 * that build samples read strings through the App singleton's base context, so the app must be
 * initialized first.
 */
package app.repository;

import app.api.Wrappers;
import app.common.RemoteConfigHelper;
import app.model2.Address;
import app.model2.Contact;
import app.model2.Event;
import app.model2.Margins;
import app.model2.Match;
import app.norverix.chat.LocalStore;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.core.App;
import notification.Notification;
import reactive.Task;

import com.dortador.norverix.R;

import java.util.List;

public class RulesRepository {

    private final LocalStore api = LocalStore.getInstance();
    private final LocalCache cache = new LocalCache();

    public Notification observeRules(int format) {
        return Notification.fromSupplier(() -> wrapRules(format));
    }

    /**
     * Returns seven entries. The third and fourth reuse the same title resource. The last two
     * reuse both title and description and differ only in the venue: cancelled with one of one
     * attendee, versus published with zero of zero.
     */
    public List getRules() {
        Contact contact;

        List ruleList = CollectionUtils.newArrayList();

        contact = new Contact();
        contact.setName(getString(R.string.rules));
        contact.setEmail(getString(R.string.first_rule_description));

        Match earlyScheduleItem = createDefaultRules();
        // This first sample alone sets its score to null, so reading getScore() on it gives null
        // rather than zeroed margins.
        earlyScheduleItem.setScore(null);
        earlyScheduleItem.getVenue().setMaxAttendees(1);
        earlyScheduleItem.getVenue().setAttendeeCount(0);
        contact.setDetail(earlyScheduleItem);
        ruleList.add(contact);

        contact = new Contact();
        contact.setName(getString(R.string.second_rule_title));
        contact.setEmail(getString(R.string.second_rule_description));

        Match encouragingScheduleItem = createDefaultRules();
        encouragingScheduleItem.getVenue().setMaxAttendees(1);
        encouragingScheduleItem.getVenue().setLocation(String.valueOf(0));
        contact.setDetail(encouragingScheduleItem);
        ruleList.add(contact);

        contact = new Contact();
        contact.setName(getString(R.string.third_rule_title));
        contact.setEmail(getString(R.string.third_rule_description));

        Match delayRuleItem = createDefaultRules();
        // Top margin 1, with two places of which one is taken and location "1"; the next entry
        // adds a left margin and uses location "3".
        delayRuleItem.getScore().setTop(1);
        delayRuleItem.getVenue().setMaxAttendees(2);
        delayRuleItem.getVenue().setAttendeeCount(1);
        delayRuleItem.getVenue().setLocation(String.valueOf(1));
        contact.setDetail(delayRuleItem);
        ruleList.add(contact);

        contact = new Contact();
        contact.setName(getString(R.string.third_rule_title));
        contact.setEmail(getString(R.string.fourth_rule_description));

        Match delayedRuleItem = createDefaultRules();
        delayedRuleItem.getScore().setTop(1);
        delayedRuleItem.getScore().setLeft(1);

        delayedRuleItem.getVenue().setMaxAttendees(1);
        delayedRuleItem.getVenue().setAttendeeCount(1);
        delayedRuleItem.getVenue().setLocation(String.valueOf(3));
        contact.setDetail(delayedRuleItem);
        ruleList.add(contact);

        contact = new Contact();
        contact.setName(getString(R.string.fifth_rule_title));
        contact.setEmail(getString(R.string.fifth_rule_description));

        Match cancelRuleItem = createDefaultRules();
        cancelRuleItem.getScore().setTop(4);

        cancelRuleItem.getVenue().setMaxAttendees(4);
        cancelRuleItem.getVenue().setLocation(String.valueOf(4));
        contact.setDetail(cancelRuleItem);
        ruleList.add(contact);

        contact = new Contact();
        contact.setName(getString(R.string.sixth_rule_title));
        contact.setEmail(getString(R.string.sixth_rule_description));

        Match cancelledRuleItem = createDefaultRules();
        // Live, with all four score sides set (top 1, left 1, bottom 4, right 2) and the venue
        // marked cancelled.
        cancelledRuleItem.setLive(true);
        cancelledRuleItem.getScore().setTop(1);
        cancelledRuleItem.getScore().setLeft(1);
        cancelledRuleItem.getScore().setBottom(4);
        cancelledRuleItem.getScore().setRight(2);
        cancelledRuleItem.getVenue().setMaxAttendees(1);
        cancelledRuleItem.getVenue().setAttendeeCount(1);
        cancelledRuleItem.getVenue().setCancelled(true);
        cancelledRuleItem.getVenue().setLocation(String.valueOf(0));
        contact.setDetail(cancelledRuleItem);
        ruleList.add(contact);

        contact = new Contact();
        contact.setName(getString(R.string.sixth_rule_title));
        contact.setEmail(getString(R.string.sixth_rule_description));

        Match launchRule = createDefaultRules();
        launchRule.setLive(true);
        launchRule.getScore().setTop(1);
        launchRule.getScore().setLeft(1);
        launchRule.getScore().setBottom(4);
        launchRule.getScore().setRight(2);
        // Same live score as the previous entry, but zero capacity and a published venue instead
        // of a cancelled one.
        launchRule.getVenue().setMaxAttendees(0);
        launchRule.getVenue().setAttendeeCount(0);
        launchRule.getVenue().setPublished(true);
        launchRule.getVenue().setLocation(String.valueOf(1));
        contact.setDetail(launchRule);
        ruleList.add(contact);

        return ruleList;
    }

    private Task wrapRules(int format) {
        return Notification.just(loadCachedRules(format));
    }

    private String getString(int resId) {
        return App.getInstance().getBaseContext().getString(resId);
    }

    /**
     * Any exception from the cache check or read is recorded and that format's entry is removed,
     * then the code falls through to the fetch. A fetch or save failure is not caught here and
     * propagates to the caller.
     */
    private List loadCachedRules(int format) {
        try {
            if (cache.shouldUseRules(format)) {
                return cache.getRules(format);
            }
        } catch (Exception ex) {
            RemoteConfigHelper.recordException(ex);
            cache.removeRules(format);
        }

        List list = Wrappers.wrapAll(api.fetchRules(String.valueOf(format)));
        // Saving after each fetch lets the next call for the same format be served from cache when
        // shouldUseRules allows it.
        cache.saveRules(list, format);
        return list;
    }

    // Sample match used to illustrate each rule
    private Match createDefaultRules() {
        // Each call builds new objects, so the per-rule changes in getRules never leak between
        // entries. Every sample shares id 0, the same two team codes with names taken from
        // resources, a fixed kickoff time and zeroed margins.
        Match earlyRuleItem = new Match(0);
        earlyRuleItem.setHomeTeam(new Address(0, "RUS", getString(R.string.fake_home_team_name), "RUS"));
        earlyRuleItem.setAwayTeam(new Address(0, "KSA", getString(R.string.fake_away_team_name), "KSA"));
        earlyRuleItem.setDate(DateUtils.createDateTimeWithSeconds(2018, 5, 14, 12, 0, 0));
        earlyRuleItem.setScore(new Margins(0, 0, 0, 0));
        // The venue time is one second before kickoff (11:59:59 against 12:00:00), and both
        // boolean flags start false.
        earlyRuleItem.setVenue(new Event(0, 0, false, false, DateUtils.createDateTimeWithSeconds(2018, 5, 14, 11, 59, 59), String.valueOf(0)));
        return earlyRuleItem;
    }
}
