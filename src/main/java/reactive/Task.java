package reactive;

/**
 * A value that is worked out when it is asked for, on the thread that asks.
 */
public interface Task {

    Object blockingGet();
}
