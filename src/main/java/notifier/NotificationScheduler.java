/*
 * Task whose notification comes from RulesRepository.observeRules for the type fixed at
 * construction. schedule creates and enqueues a new task only when NotificationRegistry.isIdle
 * returns true for this class's registry, and it attaches the caller's callback to that registry
 * in both cases. readFromIntent hands a returned Intent to the same registry's parse to get the
 * list result.
 */
package notifier;

import android.content.Intent;

import java.util.List;

import api.ApiContext;
import notification.Notification;
import task.BaseListTask;
import task.NotificationRegistry;
import task.TaskCallback;

import app.repository.RulesRepository;

public class NotificationScheduler extends BaseListTask {

    private final int type;
    private final RulesRepository factory;

    private NotificationScheduler(ApiContext context, int id, int type) {
        super(context, id);
        this.type = type;
        this.factory = new RulesRepository();
    }

    // Replaces the shared task instance when the registry allows it, then registers the callback.
    public static void schedule(ApiContext context, int requestCode, TaskCallback callback, int type) {
        if(NotificationRegistry.isIdle(registry(NotificationScheduler.class))) {
            enqueue(new NotificationScheduler(context, requestCode, type));
        }
        NotificationRegistry.attach(registry(NotificationScheduler.class), callback);
    }

    public static List readFromIntent(Intent data) {
        return registry(NotificationScheduler.class).parse(data);
    }

    @Override
    protected Notification buildNotification() {
        return factory.observeRules(type);
    }
}
