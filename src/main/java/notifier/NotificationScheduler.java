package notifier;

import android.content.Intent;

import java.util.List;

import he.ApiContext;
import ge.Notification;
import kb.BaseListTask;
import kb.NotificationRegistry;
import kb.TaskCallback;

import app.repository.RulesRepository;

/**
 * Task that builds its notification from RulesRepository, using the type it was created with.
 */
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
        if(NotificationRegistry.isRegistered(getInstance())) {
            // If the current instance is not registered, it is kept. The context, request code and
            // type passed here are then ignored.
            setInstance(new NotificationScheduler(context, requestCode, type));
        }
        NotificationRegistry.register(getInstance(), callback);
    }

    public static List readFromIntent(Intent data) {
        // Parses with whichever shared instance schedule last left in place.
        return getInstance().parseFromIntent(data);
    }

    @Override
    protected Notification createNotification() {
        return factory.observeRules(type);
    }
}
