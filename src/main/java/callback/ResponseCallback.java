package callback;

import app.model2.Member;

/**
 * Callback that handles a returned Member and yields an int, or receives an error message on
 * failure.
 */
public interface ResponseCallback {
  int handleResponse(Member member);

  void onFailure(String errorMessage);
}
