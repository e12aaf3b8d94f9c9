/*
 * Queues one tournament-ranking fetch as a BaseTask, paging through an optional ResultPage2. start
 * enqueues a job only when the registry for this class is idle, and it always attaches the
 * callback. When the task runs, buildNotification takes the page size and offset from the stored
 * page. readResult and getList read the finished page back from a result Intent.
 */
package app.jobs;

import android.content.Intent;

import java.util.List;

import api.ApiContext;
import app.model2.ResultPage2;
import notification.Notification;
import app.repository.UserRepository;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class ListJob extends BaseTask {
    private final UserRepository worker;
    private final int firstValue;
    private final int secondValue;
    private final int thirdValue;
    /**
     * This field is not final, because buildNotification replaces a null page.
     */
    private       ResultPage2  item;
    private final String text;

    private ListJob(ApiContext ctx, int taskId, int firstValue, int secondValue, int thirdValue, ResultPage2 item, String text) {
        super(ctx, taskId);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.item = item;
        this.text = text;
        this.worker = new UserRepository();
    }

    public static ResultPage2 readResult(Intent result){
        return (ResultPage2) registry(ListJob.class).takeResult(result);
    }

    public static void start(ApiContext ctx, int taskId, TaskCallback callback, int firstValue, int secondValue, int thirdValue, ResultPage2 item, String text){
        // When the registry is busy, the given page and values are not used.
        if (NotificationRegistry.isIdle(registry(ListJob.class))) enqueue(new ListJob(ctx, taskId, firstValue, secondValue, thirdValue, item, text));
        NotificationRegistry.attach(registry(ListJob.class), callback);
    }

    public static List getList(Intent result) {
        // The list comes from readResult, so it throws ClassCastException if the result is not a
        // ResultPage2. It throws NullPointerException if readResult returns null.
        return readResult(result).getEntries();
    }

    @Override protected Notification buildNotification() {
        // A null page is replaced by a new ResultPage2 built from thirdValue. thirdValue is sent
        // both directly and through that page's page size and offset.
        if (item == null) item = new ResultPage2(thirdValue);
        return worker.fetchTournamentRankingAsync(firstValue, secondValue, thirdValue, item.getPageSize(), item.getOffset(), text);
    }
}
