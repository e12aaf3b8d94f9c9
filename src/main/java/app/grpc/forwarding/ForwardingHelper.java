/*
 * Implements a LoadBalancer.Helper that passes each overridden call unchanged to the helper
 * returned by delegate(). Subclasses supply delegate() and override only the calls they need to
 * change. toString reports the delegate.
 */
package app.grpc.forwarding;

import io.grpc.ChannelLogger;
import io.grpc.LoadBalancer;
import io.grpc.SynchronizationContext;

import java.util.concurrent.ScheduledExecutorService;

import com.google.common.base.MoreObjects;

public abstract class ForwardingHelper extends LoadBalancer.Helper {

  /**
   * Called anew on every forwarded method and in toString, so a null return would fail each of
   * those calls.
   */
  protected abstract LoadBalancer.Helper delegate();

  @Override public LoadBalancer.Subchannel createSubchannel(LoadBalancer.CreateSubchannelArgs args) {
    return delegate().createSubchannel(args);
  }

  @Override public ScheduledExecutorService getScheduledExecutorService() {
    return delegate().getScheduledExecutorService();
  }

  @Override public void refreshNameResolution() {
    delegate().refreshNameResolution();
  }

  @Override public SynchronizationContext getSynchronizationContext() {
    return delegate().getSynchronizationContext();
  }

  @Override public ChannelLogger getChannelLogger() {
    return delegate().getChannelLogger();
  }

  @Override public String toString() {
    return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
  }

}
