// Stand-in for com.google.firebase.auth.internal.IdTokenListener (Firebase Auth): no ID token ever
// changes here, so the project calls none of its members.
package com.google.firebase.auth.internal;

public interface IdTokenListener {
}
