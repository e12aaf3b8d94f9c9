package app.grpc.forwarding;

import io.grpc.m_2;

import java.util.concurrent.ScheduledExecutorService;

import channel.ChannelLog;
import channel.SyncContext;
import tostring.ToStringHelpers;

/**
 * Base for helper wrappers: each call goes unchanged to delegate(), and subclasses override only
 * what they alter.
 */
public abstract class ForwardingHelper extends m_2.d_2 {

  protected abstract m_2.d_2 delegate();

  @Override public m_2.h_2 a(m_2.b_2 args) {
    return delegate().a(args);
  }

  @Override public ScheduledExecutorService c() {
    return delegate().c();
  }

  @Override public void e() {
    delegate().e();
  }

  @Override public SyncContext d() {
    return delegate().d();
  }

  @Override public ChannelLog b() {
    return delegate().b();
  }

  @Override public String toString() {
    return ToStringHelpers.of(this).add("delegate", delegate()).toString();
  }

}
