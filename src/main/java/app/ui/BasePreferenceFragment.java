/*
 * Serves as the base for settings screens built from a preference XML resource and backed by a
 * named SharedPreferences file. onAttach captures a NavigationCallbacks host, onCreatePreferences
 * points the preference manager at the file before inflating, and the helper methods look
 * preferences up by key to set listeners, summary and enabled state. Results go to the host
 * through setResultWithIntent, and an ApiContext created with the fragment is disposed in
 * onDestroy.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import api.ApiContext;
import app.navigation.DialogActions;
import app.navigation.NavigationCallbacks;
import task.TaskCallback;
import app.util2.LogUtils;

import com.dortador.androidrz.exceptions.AbstractException;

public abstract class BasePreferenceFragment
      extends androidx.preference.PreferenceFragmentCompat
      implements DialogActions, TaskCallback {

  // FIELDS

  private final ApiContext disposables;
  /**
   * Null unless the attaching context implements NavigationCallbacks; finishWithCode,
   * setResultWithIntent and closeHost all call through it.
   */
  private NavigationCallbacks host;

  //--------------------------------------------------------------------------------------------------------------------
  // ABSTRACT METHODS
  //--------------------------------------------------------------------------------------------------------------------

  protected abstract int getPreferenceResource();

  protected abstract String getPreferenceTitle();

  public BasePreferenceFragment() {

    // mandatory empty default constructor
    super();
    disposables = new ApiContext();
  }

  //--------------------------------------------------------------------------------------------------------------------
  // LIFE CYCLE
  //--------------------------------------------------------------------------------------------------------------------

  @Override
  public void onAttach(Context context) {

    try {
      // A failed cast is caught below and only logged, so attaching succeeds with host left null.
      host = (NavigationCallbacks) context;
      host.showDialog(getClass().getName(), this);
    } catch (Exception e) {
      logDebug("onAttach", "NO AbstractFragmentInterface implemented");
    }
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    logDebug("onCreate", "");
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    logDebug("onCreatePreferences", "");
    // Mode and file name must be set before setPreferencesFromResource, because inflation binds
    // each preference to the manager's SharedPreferences; the mode comes from getPreferencesResId.
    getPreferenceManager().setSharedPreferencesMode(getPreferencesResId());
    // getPreferenceTitle names the SharedPreferences file, so two screens returning the same title
    // share stored values.
    getPreferenceManager().setSharedPreferencesName(getPreferenceTitle());
    setPreferencesFromResource(getPreferenceResource(), rootKey);
  }

  @Override
  public void onDestroy() {

    super.onDestroy();
    // Disposes the ApiContext after the framework's teardown.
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
  public void onStop() {

    super.onStop();
    logDebug("onStop", "");
  }

  /* override this if necessary */

  protected int getPreferencesResId() {

    // Passed as the SharedPreferences mode in onCreatePreferences; zero is Context.MODE_PRIVATE.
    return 0;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // LISTENER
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

  //--------------------------------------------------------------------------------------------------------------------
  // UTILS
  //--------------------------------------------------------------------------------------------------------------------

  public void logDebug(String tag, String message) {
    LogUtils.logDebugForObject(this, tag, message);
  }

  /**
   * Set a click listener for a preference.
   *
   * @param key      Preference key
   * @param listener Click listener
   */
  protected void setClickListener(String key, Preference.OnPreferenceChangeListener listener) {
    // findPreference returns null for a key not in the inflated hierarchy, so each key-based
    // helper needs a key from the XML named by getPreferenceResource.
    findPreference(key).setOnPreferenceChangeListener(listener);
  }

  /**
   * Set a change listener for a preference.
   *
   * @param key      Preference key
   * @param listener Change listener
   */
  protected void setChangeListener(String key, Preference.OnPreferenceClickListener listener) {
    findPreference(key).setOnPreferenceClickListener(listener);
  }

  /**
   * Report a result code to the host.
   *
   * @param resultCode Result code
   */
  protected void finishWithCode(int resultCode) {
    // Reports the code with a null intent; nothing here closes the screen, so callers that want to
    // leave call closeHost as well.
    setResultWithIntent(resultCode, null);
  }

  /**
   * Report a result code and intent to the host.
   *
   * @param resultCode Result code
   */
  protected void setResultWithIntent(int resultCode, Intent intent) {

    getNavigationCallbacks().onResult(resultCode, intent);
  }

  /**
   * Set a summary text for a preference.
   *
   * @param key     Preference key.
   * @param summary Summary text.
   */
  protected void setSummary(String key, String summary) {

    findPreference(key).setSummary(summary);
  }

  protected void disablePreference(String key) {

    findPreference(key).setEnabled(false);
  }

  protected void enablePreference(String key) {

    findPreference(key).setEnabled(true);
  }

  protected void closeHost() {
    getNavigationCallbacks().onDrawerToggle();
  }

  protected CheckBoxPreference findCheckBox(String key) {

    // The cast throws ClassCastException if the key names a preference of another type.
    return (CheckBoxPreference) findPreference(key);
  }

  // GETTER

  public ApiContext getDisposables() {
    return disposables;
  }

  public NavigationCallbacks getNavigationCallbacks() {
    return host;
  }
}
