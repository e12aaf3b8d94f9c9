/*
 * Runs the app's jobs against the locally started backend and checks the callbacks a task sends
 * back. Each test hands a Recorder to a job's start method, and Backend.await then drives the main
 * looper until the recorder holds a result or an error. The recorded event order is then compared
 * as a whole. The class rule shares one server across every test of the class. Two tests instead
 * hold the main looper still until an answer is queued, to check what runs before that answer and
 * that disposing the ApiContext drops it.
 */
package task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dortador.androidrz.exceptions.AbstractException;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import api.ApiContext;
import app.core.App;
import app.jobs.TextJob;
import app.model2.Match;
import app.model2.ResultPage2;
import app.navigation.LiveNavigator;
import app.navigation.NextNavigator;
import app.norverix.chat.BackendApi;
import testutil.Backend;

/**
 * The task framework through the app's own jobs against the backend replacement: a task reports
 * its start, then its result or its failure, with its request code, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TaskFrameworkTest {

    /**
     * One server for the whole class, started before the first test and stopped after the last;
     * Backend.before also points the app's backend URL properties at it.
     */
    @ClassRule
    public static final Backend SERVER = new Backend();

    /** Keeps what a task told it. */
    static class Recorder implements TaskCallback {
        /**
         * Event strings in arrival order, e.g. "started 1" then "done 1" for request code 1; the
         * tests compare this list as a whole.
         */
        final List<String> events = new ArrayList<>();
        Intent result;
        AbstractException error;

        @Override
        public void onResultReceived(int requestCode, Intent data) {
            // The start notice records only the code; its Intent is not kept.
            events.add("started " + requestCode);
        }

        @Override
        public void onResultSet(int requestCode, Intent data) {
            events.add("done " + requestCode);
            // The result Intent is kept so the test can read it back through the job's own reader.
            result = data;
        }

        @Override
        public void onError(int requestCode, AbstractException exception, Intent data) {
            events.add("failed " + requestCode);
            error = exception;
        }

        /**
         * Ends Backend.await as soon as either outcome has arrived; a start alone does not count.
         */
        boolean finished() {
            return result != null || error != null;
        }
    }

    @Test
    public void mailCheckReportsStartThenResult() throws Exception {
        Recorder recorder = new Recorder();
        TextJob.start(new ApiContext(), 1, recorder, "ana@example.com");
        Backend.await(recorder::finished);
        assertEquals(List.of("started 1", "done 1"), recorder.events);
        ResultPage2 profile = TextJob.readResult(recorder.result);
        // The job's result decodes to a page whose getOffset2 is 1 for this seeded address.
        assertEquals(1, profile.getOffset2());
    }

    @Test
    public void backendErrorReportsStartThenFailure() throws Exception {
        Recorder recorder = new Recorder();
        // An address the server knows no account for makes the job fail, so the recorder sees
        // "failed" in place of "done".
        TextJob.start(new ApiContext(), 1, recorder, "nobody@example.com");
        Backend.await(recorder::finished);
        assertEquals(List.of("started 1", "failed 1"), recorder.events);
    }

    @Test
    public void nextAndLiveMatchesLoadTogetherAndKeepTheirResults() throws Exception {
        // A real login comes first because both match lists take a session; the chained getSession
        // calls unwrap its string.
        String session = BackendApi.getInstance().login(1, "ana12345", "device").getSession().getSession();
        Recorder next = new Recorder();
        Recorder live = new Recorder();
        // The two jobs start back to back with distinct codes 2 and 3, so each recorder must
        // receive only its own code; the wait below ends once both have an outcome.
        NextNavigator.openNextMatches(new ApiContext(), 2, next, 1, session);
        LiveNavigator.openLiveMatches(new ApiContext(), 3, live, 1, session);
        Backend.await(() -> next.finished() && live.finished());
        assertEquals(List.of("started 2", "done 2"), next.events);
        assertEquals(List.of("started 3", "done 3"), live.events);

        // Taken after both answers arrived, so every upcoming date must be later and every live
        // one earlier than this instant.
        Date now = new Date();
        List<Match> upcoming = NextNavigator.getNextMatchesFromIntent(next.result);
        List<Match> playing = LiveNavigator.getLiveMatchesFromIntent(live.result);
        assertFalse(upcoming.isEmpty());
        assertFalse(playing.isEmpty());
        for (Match match : upcoming) {
            assertTrue(match.getDate().after(now));
        }
        for (Match match : playing) {
            assertTrue(match.getDate().before(now));
        }
    }

    @Test
    public void whatTheStartPostsRunsBeforeAQuickResult() throws Exception {
        Recorder recorder = new Recorder() {
            @Override
            public void onResultReceived(int requestCode, Intent data) {
                super.onResultReceived(requestCode, data);
                // as a list posts its loading row, here only once the answer is in
                awaitAnswerQueued();
                new Handler(Looper.getMainLooper()).post(() -> events.add("posted on start"));
            }
        };
        TextJob.start(new ApiContext(), 1, recorder, "ana@example.com");
        Backend.await(recorder::finished);
        assertEquals(List.of("started 1", "posted on start", "done 1"), recorder.events);
    }

    @Test
    public void disposedScreenHearsNothingMore() throws Exception {
        ApiContext screen = new ApiContext();
        Recorder recorder = new Recorder();
        TextJob.start(screen, 1, recorder, "ana@example.com");
        // the answer is in, waiting for the main thread, when the screen goes away
        awaitAnswerQueued();
        // Not idle means the answer is sitting in the main queue, not yet delivered.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        screen.dispose();
        // Disposing the screen must leave the job's registry with nothing left to notify, before
        // the queued answer runs.
        assertTrue(NotificationRegistry.isIdle(BaseTask.registry(TextJob.class)));
        ShadowLooper.idleMainLooper();
        // Running the queue after disposal adds nothing beyond the start event.
        assertEquals(List.of("started 1"), recorder.events);
    }

    /** Waits, without running the main thread, until a task's answer is queued for it. */
    private static void awaitAnswerQueued() {
        // Parks up to 12,000 times for 5 ms each, about a minute, and stops early once the main
        // looper has something queued; it never runs the looper itself and falls through silently
        // on timeout.
        for (int i = 0; i < 12_000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            LockSupport.parkNanos(5_000_000);
        }
    }
}
