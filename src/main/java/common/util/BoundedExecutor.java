/*
 * Limits how many tasks the delegate holds at once to the semaphore's bound; a task that finds no
 * free permit, or that the delegate rejects, runs on the calling thread instead, so no task is
 * dropped.
 */
package common.util;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/**
 * Hands tasks to the delegate while permits are available, otherwise runs them on the calling thread.
 */
class BoundedExecutor implements Executor {

  private final Semaphore semaphore;
  private final Executor delegate;

  BoundedExecutor(int bound, Executor delegate) {
    this.semaphore = new Semaphore(bound);
    this.delegate = delegate;
  }

  private void runAndRelease(Runnable runnable) {
    try {
      runnable.run();
    } finally {
      // Runs even if the task throws, so a failing task cannot leak a permit.
      semaphore.release();
    }
  }

  @Override
  public void execute(final Runnable runnable) {
    if (!semaphore.tryAcquire()) {
      runnable.run();
    } else {
      try {
        delegate.execute(() -> runAndRelease(runnable));
      } catch (RejectedExecutionException e) {
        semaphore.release();
        runnable.run();
      }
    }
  }

}
