package task;

import android.content.Intent;

import java.util.List;

import api.ApiContext;

/**
 * A task whose result is a list.
 */
public abstract class BaseListTask extends BaseTask {

    protected BaseListTask(ApiContext context, int requestCode) {
        super(context, requestCode);
    }

    /** Stops every list task in flight, such as an earlier search; other tasks go on. */
    public static void cancelAll() {
        cancelAll(BaseListTask.class);
    }

    public List parse(Intent intent) {
        return (List) takeResult(intent);
    }
}
