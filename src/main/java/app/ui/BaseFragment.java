/*
 * Serves as the base for screens that inflate a view binding and talk to a hosting activity
 * through NavigationCallbacks. onAttach captures the host, onCreate runs the onInitialize hook,
 * onCreateView returns the subclass binding's root, and onViewCreated hands an optional toolbar to
 * the host. Results go out through setResultWithIntent to the host's onResult, and
 * finishWithIntent follows that with closeHost. An ApiContext built in the constructor lives as
 * long as the fragment and is disposed in onDestroy, while dialog and task callbacks are empty
 * methods for subclasses to override.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import api.ApiContext;
import app.common.AppUtils;
import app.navigation.DialogActions;
import app.navigation.NavigationCallbacks;
import task.TaskCallback;
import app.util2.LogUtils;

import com.dortador.androidrz.exceptions.AbstractException;

public abstract class BaseFragment
      extends Fragment
      implements DialogActions, TaskCallback {

  /**
   * Created once per instance in the constructor and disposed in onDestroy; subclasses reach it
   * through getDisposables.
   */
  private final ApiContext disposables;
  /**
   * Stays null unless an attaching context implements NavigationCallbacks, so the result, close
   * and toolbar methods below need such a host.
   */
  private NavigationCallbacks host;

  //--------------------------------------------------------------------------------------------------------------------
  // ABSTRACT METHODS
  //--------------------------------------------------------------------------------------------------------------------

  protected abstract androidx.viewbinding.ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container);

  public BaseFragment() {

    // mandatory empty default constructor
    super();
    disposables = new ApiContext();
  }

  /**
   * Null by default; a subclass that makes hasToolbar return true must also return a non-null
   * toolbar here, or onViewCreated throws.
   */
  protected Toolbar getToolbar() {
    return null;
  }


  //--------------------------------------------------------------------------------------------------------------------
  // LIFE CYCLE: ACTIVITY
  //--------------------------------------------------------------------------------------------------------------------

  @Override
  public void onAttach(Context context) {

    try {
      // A ClassCastException from a host without the interface lands in the catch below, so
      // attaching never fails on it.
      host = (NavigationCallbacks) context;
      // Registers this fragment with the host under its runtime class name; an exception thrown
      // here is also caught and only logged.
      host.showDialog(getClass().getName(), this);
    } catch (Exception e) {
      logDebug("onAttach", "NO AbstractFragmentInterface implemented");
    }

    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // Runs after super.onCreate and before onCreateView, so subclasses can set up fields before
    // any view exists.
    onInitialize();
    logDebug("onCreate", "");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // The subclass inflates the binding, without attaching it to the container as
    // RecyclerListFragment does, and its root becomes the fragment's view.
    return createViewBinding(inflater, container).getRoot();
  }

  @Override
  public void onDestroy() {

    super.onDestroy();
    // Disposes the fragment's ApiContext after the framework's own teardown.
    getDisposables().dispose();
    logDebug("onDestroy", "");
  }

  @Override
  public void onPause() {

    super.onPause();
    logDebug("onPause", "");
  }

  @Override
  public void onResume() {

    super.onResume();
    logDebug("onResume", "");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // False by default, so the toolbar steps run only for subclasses that opt in.
    if (hasToolbar()) {
      getToolbar().setTitle(getTitle());
      // The title is set before the toolbar is handed to the host.
      getNavigationCallbacks().setToolbar(getToolbar());
    }
  }

  //--------------------------------------------------------------------------------------------------------------------
  // RESULT RECEPTOR
  //--------------------------------------------------------------------------------------------------------------------

  @Override
  public void onResultReceived(int resultCode, Intent data) {
  }

  @Override
  public void onResultSet(int resultCode, Intent data) {
  }

  @Override
  public void onError(int resultCode, AbstractException exception, Intent data) {
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onConfirm() {
  }

  //--------------------------------------------------------------------------------------------------------------------
  // RESULT REPORTER
  //--------------------------------------------------------------------------------------------------------------------

  protected void setResultCode(int resultCode) {
    // A null intent means the host receives only the code.
    setResultWithIntent(resultCode, null);
  }

  protected void setResultWithIntent(int resultCode, Intent intent) {
    getNavigationCallbacks().onResult(resultCode, intent);
  }

  /**
   * Close Fragment or Activity by setting result code before.
   *
   * @param resultCode
   */
  protected void finishWithCode(int resultCode) {
    finishWithIntent(resultCode, null);
  }

  /**
   * Close Fragment or Activity by setting result code before.
   *
   * @param resultCode
   */
  protected void finishWithIntent(int resultCode, Intent intent) {
    // The result reaches the host before closeHost runs, so the host already has it when it reacts
    // to the close.
    setResultWithIntent(resultCode, intent);
    closeHost();
  }

  //--------------------------------------------------------------------------------------------------------------------
  // INITIALIAZE
  // Override this (and call super) for initialization
  //--------------------------------------------------------------------------------------------------------------------

  protected void onInitialize() {
  }

  //--------------------------------------------------------------------------------------------------------------------
  // LOG
  // Log with fragment: "tag: message"
  //--------------------------------------------------------------------------------------------------------------------

  public void logDebug(String tag, String message) {
    LogUtils.logDebugForObject(this, tag, message);
  }

  public void logError(String tag, String message) {
    LogUtils.logErrorForObject(this, tag, message);

  }

  //--------------------------------------------------------------------------------------------------------------------
  // GETTER
  //--------------------------------------------------------------------------------------------------------------------

  public ApiContext getDisposables() {

    return disposables;
  }

  public NavigationCallbacks getNavigationCallbacks() {

    return host;
  }

  protected boolean hasToolbar() { return false; }

  protected void closeHost() { getNavigationCallbacks().onDrawerToggle(); }

  protected String getTitle() { return ""; }

  /**
   * getResources needs the fragment attached, and the null theme means no theme is applied when
   * the drawable is loaded.
   */
  protected Drawable getDrawable(int id) { return ResourcesCompat.getDrawable(getResources(), id, null); }

  protected void startHost() { getNavigationCallbacks().onBackPressed(); }

  /** The stored tournament; a screen about another tournament overrides it. */
  public int getTournamentId() { return AppUtils.getStoredStatus(requireContext()); }

  /** The stored session token that requests carry. */
  protected String getSessionToken() { return AppUtils.getStoredToken(requireContext()); }
}
