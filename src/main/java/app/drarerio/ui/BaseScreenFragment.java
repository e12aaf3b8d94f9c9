/*
 * Base preference fragment for these screens. Errors pass to the parent handler and are then
 * recorded through the remote-config helper, and confirmations are ignored. Two helpers read the
 * stored token and stored status via AppUtils using requireContext, so they throw
 * IllegalStateException when the fragment is detached.
 */
package app.drarerio.ui;

import android.content.Intent;

import app.common.AppUtils;
import app.common.RemoteConfigHelper;
import app.ui.BasePreferenceFragment;

import com.dortador.androidrz.exceptions.AbstractException;

public abstract class BaseScreenFragment extends BasePreferenceFragment {

  @Override
  public void onConfirm() {
    // ignored
  }

  @Override
  public void onError(int requestCode, AbstractException exception, Intent data) {
    super.onError(requestCode, exception, data);
    RemoteConfigHelper.recordException(exception);
  }

  protected String getSessionValue() {
    return AppUtils.getStoredToken(requireContext());
  }

  protected int getStatusBarHeight() {
    return AppUtils.getStoredStatus(requireContext());
  }
}
