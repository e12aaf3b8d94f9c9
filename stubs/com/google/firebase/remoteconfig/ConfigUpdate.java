// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (Remote Config): what a real-time
// update changed. No update ever arrives here, and the project reads none of its members.
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
