// Stand-in for com.facebook.FacebookException (Facebook login): the stand-in login never fails,
// so none is made.
package com.facebook;

public class FacebookException extends RuntimeException {
}
