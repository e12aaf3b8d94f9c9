/*
 * Implements a Subchannel that forwards address lookup, start, connection requests, shutdown and
 * internal-subchannel access to the subchannel returned by delegate(). Subclasses supply the
 * delegate and override selected calls.
 */
package app.grpc.forwarding;

import io.grpc.LoadBalancer;

import java.util.List;

import com.google.common.base.MoreObjects;

public abstract class ForwardingSubchannel extends LoadBalancer.Subchannel {

  protected abstract LoadBalancer.Subchannel delegate();

  /**
   * Returns the delegate's address list as is; the raw List type keeps the element type unchecked
   * here.
   */
  @Override public List getAllAddresses() {
    return delegate().getAllAddresses();
  }

  @Override public void shutdown() {
    delegate().shutdown();
  }

  @Override public void requestConnection() {
    delegate().requestConnection();
  }

  @Override public Object getInternalSubchannel() {
    return delegate().getInternalSubchannel();
  }

  /**
   * The listener is handed to the delegate unchanged, so state updates come straight from the
   * delegate.
   */
  @Override public void start(LoadBalancer.SubchannelStateListener listener) {
    delegate().start(listener);
  }

  @Override public String toString() {
    return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
  }
}
