/*
 * Wraps an already inflated search toolbar, whose root must be a LinearLayout, and exposes its
 * search field and button. With no inflate here, bind is reached from an enclosing binding, such
 * as SearchDialogBinding.bind, which passes the included root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;

/**
 * Binding with bind only, no inflate. It wraps the included search_toolbar: a search field and
 * the button beside it.
 */
public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final EditText searchInput;

  private SearchToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchButton,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if searchButton is found but searchInput is absent, id
    // still holds R.id.searchInput when the break runs, so the thrown message names that view by
    // its resource name.
    missingId: {
      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new SearchToolbarBinding((LinearLayout) rootView, searchButton, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
