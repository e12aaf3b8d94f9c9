/*
 * Implements a LoadBalancer that forwards name-resolution results, resolution errors, the
 * empty-address capability query and shutdown to the balancer returned by delegate(). Subclasses
 * provide that delegate and override only what they change.
 */
package app.grpc.forwarding;

import io.grpc.LoadBalancer;
import io.grpc.Status;

import com.google.common.base.MoreObjects;

public abstract class ForwardingLoadBalancer extends LoadBalancer {

  /**
   * Invoked on every forwarded call rather than cached here, so the subclass decides which
   * balancer receives each call.
   */
  protected abstract LoadBalancer delegate();

  @Override public boolean canHandleEmptyAddressListFromNameResolution() {
    return delegate().canHandleEmptyAddressListFromNameResolution();
  }

  @Override public void handleNameResolutionError(Status error) {
    delegate().handleNameResolutionError(error);
  }

  @Override public void handleResolvedAddresses(ResolvedAddresses resolvedAddresses) {
    delegate().handleResolvedAddresses(resolvedAddresses);
  }

  @Override public void shutdown() {
    delegate().shutdown();
  }

  @Override public String toString() {
    return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
  }

}
