/*
 * Renders one match as a row: team names and flags, the official score, the user result and a
 * formatted match date. setMatch drives everything by calling the private setters in a fixed
 * order, while clicks on the teams and on the user result are forwarded to an optional
 * MatchListener. The listener is also asked isLive() while the date is formatted, so it must be
 * set before setMatch for the live label to appear.
 */
package com.dortador.norverix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dortador.norverix.R;

import java.util.Date;

import app.databinding.MatchViewBinding;

import app.common.FlagHelper;
import app.common.MatchDateFormat;
import app.common.ValueUtils;

import app.model2.Event;
import app.model2.Margins;
import app.model2.Match;

import app.util2.DateUtils;
import app.util2.StringUtils;

public class MatchView extends LinearLayout {
    private MatchViewBinding binding;
    /**
     * May be null; every click handler and the live check test it first.
     */
    private MatchListener listener;

    public MatchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context);
    }

    /**
     * Inflar layout usando view binding.
     *
     * @param context The context.
     */
    private void inflateLayout(Context context) {
        binding = MatchViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Detectar si la fecha se da el mismo día o el día siguiente al día actual.
     *
     * @param date Date.
     * @return true si se cumple.
     */
    private boolean isTodayOrTomorrow(Date date) {
        // Covers the two days for which the row shows a highlighted label plus an hour instead of
        // a full date.
        return DateUtils.isToday(date) || DateUtils.isTomorrow(date);
    }

    /**
     * Detectar si la fecha está en el mismo año actual.
     *
     * @param date Date.
     * @return true si se cumple.
     */
    private boolean isSameYearAsToday(Date date) {
        // Compares DateUtils.getYear of the date with that of now; when true, the year is left out
        // of the formatted text.
        return DateUtils.getYear(date) == DateUtils.getYear(DateUtils.now());
    }

    /**
     * The listener is looked up at click time, so it may be set after setMatch.
     */
    private void handleFirstTeamClick(View view) {
        if (listener != null)
            listener.onFirstTeamClick();
    }

    private void handleSecondTeamClick(View view) {
        if (listener != null)
            listener.onSecondTeamClick();
    }

    private void handleUserResultClick(View view) {
        if (listener != null)
            listener.onUserResultClick();
    }

    /**
     * Se muestra el indicador de carga.
     *
     * @param loading true si se muestra.
     */
    private void setLoading(boolean loading) {
        binding.loading.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * Actualizar la fecha del partido.
     * Se usa un formato específico.
     *
     * @param date {@link Date}
     */
    private void setMatchDate(Date date) {
        // Three layouts follow. A date that fails isBeforeYear2079 shows only the date-to-confirm
        // text, today or tomorrow shows a highlight label and an hour, and any other day shows
        // just the day text.
        boolean isBeforeYear = ValueUtils.isBeforeYear2079(date);
        if (isBeforeYear) {
            if (isTodayOrTomorrow(date)) {
                binding.day.setVisibility(GONE);
                binding.dateSeparator.setVisibility(VISIBLE);
                binding.hour.setVisibility(VISIBLE);
                binding.highlightDay.setVisibility(VISIBLE);

                // Live wins over today/tomorrow, but only when a listener is set and reports live.
                if (listener != null && listener.isLive()) {
                    binding.highlightDay.setText(getContext().getString(R.string.live));
                } else {
                    binding.highlightDay.setText(DateUtils.isToday(date) ? getContext().getString(R.string.today) : getContext().getString(R.string.tomorrow));
                }

                // A date not after 2000 shows the time-to-confirm text in place of the hour.
                String time = ValueUtils.isAfterYear2000(date) ? DateUtils.formatDate(date, MatchDateFormat.MATCH_DATE_HOUR) : getContext().getString(R.string.time_to_confirm);
                binding.hour.setText(time);
            } else {
                binding.day.setVisibility(VISIBLE);
                binding.dateSeparator.setVisibility(GONE);
                binding.hour.setVisibility(GONE);
                binding.highlightDay.setVisibility(GONE);
                if (ValueUtils.isAfterYear2000(date)) {
                    // The format with the year is chosen only when the match year differs from the
                    // current one.
                    String day = DateUtils.formatDate(date, isSameYearAsToday(date) ? MatchDateFormat.MATCH_DATE_DAY : MatchDateFormat.MATCH_DATE_DAY_WITH_YEAR);
                    binding.day.setText(StringUtils.capitalize(day));
                } else {
                    // Without a confirmed time, the day is formatted without the hour and suffixed
                    // with " - " and the time-to-confirm text.
                    String day = StringUtils.capitalize(DateUtils.formatDate(date, isSameYearAsToday(date) ? MatchDateFormat.MATCH_DATE_DAY_WITHOUT_HOUR : MatchDateFormat.MATCH_DATE_DAY_WITH_YEAR_WITHOUT_HOUR));
                    day += " - " + getContext().getString(R.string.time_to_confirm);
                    binding.day.setText(day);
                }
            }
        } else {
            binding.day.setVisibility(VISIBLE);
            binding.dateSeparator.setVisibility(GONE);
            binding.hour.setVisibility(GONE);
            binding.highlightDay.setVisibility(GONE);
            binding.day.setText(R.string.date_to_confirm);
        }
    }

    /**
     * Actualizar el texto del resultado oficial del partido.
     *
     * @param match {@link Match}
     */
    private void setMatchResult(Match match) {
        // A null score hides both the separator and the result text.
        Margins score = match.getScore();

        if (score != null) {
            binding.officialResultSeparator.getRoot().setVisibility(VISIBLE);
            binding.officialResult.setVisibility(VISIBLE);
            // Example: a live match with top 2 and left 2 gives the result_with_penalties string
            // with six arguments: home city, top, bottom, right, left, away city. Top 2 and left 1
            // gives the plain result string with home city, top, left and away city.
            if (match.isLive() && score.getTop() == score.getLeft()) {
                binding.officialResult.setText(getContext().getString(R.string.result_with_penalties,
                        match.getHomeTeam().getCity(), score.getTop(),
                        score.getBottom(), score.getRight(), score.getLeft(),
                        match.getAwayTeam().getCity()));
            } else {
                binding.officialResult.setText(getContext().getString(R.string.result,
                        match.getHomeTeam().getCity(), score.getTop(), score.getLeft(),
                        match.getAwayTeam().getCity()));
            }
        } else {
            binding.officialResultSeparator.getRoot().setVisibility(GONE);
            binding.officialResult.setVisibility(GONE);
        }
    }

    /**
     * Actualizar los nombres del partido. Si un nombre no está confirmado se muestra un placeholder.
     *
     * @param match {@link Match}
     */
    private void setNames(Match match) {
        OnClickListener firstTeamListener = this::handleFirstTeamClick;
        OnClickListener secondTeamListener = this::handleSecondTeamClick;

        // Both branches show the city; they differ only in whether the name and flag are
        // clickable, so a team without value clears both click listeners.
        if (!ValueUtils.hasValue(match.getHomeTeam())) {
            binding.homeTeam.setText(match.getHomeTeam().getCity());
            binding.homeTeam.setOnClickListener(null);
            binding.homeFlag.setOnClickListener(null);
        } else {
            binding.homeTeam.setText(match.getHomeTeam().getCity());
            binding.homeTeam.setOnClickListener(firstTeamListener);
            binding.homeFlag.setOnClickListener(firstTeamListener);
        }

        if (!ValueUtils.hasValue(match.getAwayTeam())) {
            binding.awayTeam.setText(match.getAwayTeam().getCity());
            binding.awayTeam.setOnClickListener(null);
            binding.awayFlag.setOnClickListener(null);

        } else {
            binding.awayTeam.setText(match.getAwayTeam().getCity());
            binding.awayTeam.setOnClickListener(secondTeamListener);
            binding.awayFlag.setOnClickListener(secondTeamListener);
        }

        // Flags are resolved from each team's zip value through FlagHelper, whichever branch ran
        // above.
        binding.homeFlag.setImageResource(FlagHelper.getFlagResource(getContext(), match.getHomeTeam().getZip()));
        binding.awayFlag.setImageResource(FlagHelper.getFlagResource(getContext(), match.getAwayTeam().getZip()));
    }

    /**
     * Actualizar los el evento del usuario.
     *
     * @param match {@link Match}
     */
    private void setUserResult(Match match) {
        // The user result is read from the match venue; when it is absent, the goals are cleared
        // and both check boxes hidden.
        Event event = match.getVenue();

        // The container is made clickable in every case, even without an event.
        binding.container.setOnClickListener(this::handleUserResultClick);

        if (event != null) {
            binding.userModified.setVisibility(VISIBLE);
            // The year format is used only when the event date is not in the current year; the
            // result string combines the capitalized date with the event location.
            String date = DateUtils.formatDate(event.getDate(), isSameYearAsToday(event.getDate()) ? MatchDateFormat.USER_RESULT : MatchDateFormat.USER_RESULT_WITH_YEAR);
            binding.userModified.setText(getContext().getString(R.string.user_result, StringUtils.capitalize(date), event.getLocation()));
            // Home goals show getMaxAttendees and away goals show getAttendeeCount.
            binding.homeGoals.setText(String.valueOf(event.getMaxAttendees()));
            binding.awayGoals.setText(String.valueOf(event.getAttendeeCount()));

            // The check boxes appear only for a live match whose event is unavailable, and they
            // are disabled so they show state without accepting input.
            if (match.isLive() && event.isUnavailable()) {
                binding.awayPenalties.setVisibility(VISIBLE);
                binding.homePenalties.setVisibility(VISIBLE);
                binding.awayPenalties.setChecked(event.isCancelled());
                binding.homePenalties.setChecked(event.isPublished());
                binding.homePenalties.setEnabled(false);
                binding.awayPenalties.setEnabled(false);
            } else {
                binding.awayPenalties.setVisibility(GONE);
                binding.homePenalties.setVisibility(GONE);
            }
        } else {
            binding.userModified.setVisibility(GONE);
            binding.homeGoals.setText("");
            binding.awayGoals.setText("");
            binding.awayPenalties.setVisibility(GONE);
            binding.homePenalties.setVisibility(GONE);
        }
    }

    /**
     * Actualizar partido.
     *
     * @param match {@link Match}
     */
    public void setMatch(Match match) {
        // Order matters only for setMatchDate, which reads the listener's live state; the other
        // setters do not depend on each other.
        binding.title.setText(match.getNotes());
        setNames(match);
        setMatchResult(match);
        setUserResult(match);
        setLoading(match.isFinished());
        setMatchDate(match.getDate());
    }

    /**
     * Definir el listener del partido.
     *
     * @param l El listener.
     */
    public void setMatchListener(MatchListener l) {
        listener = l;
    }

    /**
     * Callbacks for the three clickable areas, plus isLive, which setMatchDate queries to choose
     * the live label.
     */
    public interface MatchListener {
        void onFirstTeamClick();

        void onSecondTeamClick();

        void onUserResultClick();

        boolean isLive();
    }
}
