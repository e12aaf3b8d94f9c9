// Stand-in for com.google.firebase.appcheck.interop.AppCheckTokenListener (App Check): no App
// Check token ever changes here, so the project calls none of its members.
package com.google.firebase.appcheck.interop;

public interface AppCheckTokenListener {
}
