// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (Remote Config).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
}
