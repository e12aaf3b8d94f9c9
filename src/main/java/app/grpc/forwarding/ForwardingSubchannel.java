package app.grpc.forwarding;

import io.grpc.m_2;

import java.util.List;

import tostring.ToStringHelpers;

/**
 * Base for subchannel wrappers that send every call to delegate(); subclasses override the calls
 * they change.
 */
public abstract class ForwardingSubchannel extends m_2.h_2 {

  protected abstract m_2.h_2 delegate();

  @Override public List b() {
    return delegate().b();
  }

  @Override public void f() {
    delegate().f();
  }

  @Override public void e() {
    delegate().e();
  }

  @Override public Object d() {
    return delegate().d();
  }

  @Override public void g(m_2.j_2 listener) {
    delegate().g(listener);
  }

  @Override public String toString() {
    return ToStringHelpers.of(this).add("delegate", delegate()).toString();
  }
}
