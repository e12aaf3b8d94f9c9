package app.grpc.forwarding;

import io.grpc.m_2;
import io.grpc.w_2;

import tostring.ToStringHelpers;

/**
 * Base for wrappers that pass every call to delegate(); subclasses override only the calls they
 * change.
 */
public abstract class ForwardingLoadBalancer extends m_2 {

  protected abstract m_2 delegate();

  @Override public boolean b() {
    return delegate().b();
  }

  @Override public void c(w_2 resolvedAddresses) {
    delegate().c(resolvedAddresses);
  }

  @Override public void d(m_2.g_2 error) {
    delegate().d(error);
  }

  @Override public void e() {
    delegate().e();
  }

  @Override public String toString() {
    return ToStringHelpers.of(this).add("delegate", delegate()).toString();
  }

}
