package remoteconfig;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Callback for Firebase Remote Config changes: onUpdate receives the update details, and onError
 * receives the failure.
 */
public interface RemoteConfigListener {
  void onUpdate(ConfigUpdate configUpdate);

  void onError(FirebaseRemoteConfigException error);
}
