package appcheck;

import common.Listener;

import tasks.Task;

/**
 * Contract for token sources. Token results are delivered through a Task.
 */
public abstract class AppCheckProvider {
    public abstract Task getToken();

    public abstract void markReady();

    public abstract void setListener(Listener listener);
}
