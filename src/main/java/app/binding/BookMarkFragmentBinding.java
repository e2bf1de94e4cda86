/*
 * Collects the nine required child views of the fragment_book_mark layout: film, series and login
 * buttons, an error layout with its text, a response layout, a vertical grid of results, a
 * login-required notice and a title. inflate creates the tree and passes its root to bind, and
 * bind can also wrap a tree inflated elsewhere. bind looks up each id in declaration order and
 * constructs the holder only after every lookup returns a view, so no field of a holder is ever
 * null. The first absent id stops the search and is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import ir.fensadex.R;
import androidx.viewbinding.ViewBindings;

public final class BookMarkFragmentBinding {
  /**
   * Returned by getRoot. It is the ConstraintLayout that bind received, cast without a check, so
   * calling bind on a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton filmButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final AppCompatButton seriesButton;

  /**
   * error layout
   */
  @NonNull
  public final ConstraintLayout errorLayout;

  /**
   * response layout
   */
  @NonNull
  public final ConstraintLayout responseLayout;

  /**
   * result grid view
   */
  @NonNull
  public final VerticalGridView resultGrid;

  @NonNull
  public final TextView loginRequiredText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView errorText;

  private BookMarkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton filmButton, @NonNull Button loginButton,
      @NonNull AppCompatButton seriesButton, @NonNull ConstraintLayout errorLayout,
      @NonNull ConstraintLayout responseLayout, @NonNull VerticalGridView resultGrid,
      @NonNull TextView loginRequiredText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView errorText) {
    this.rootView = rootView;
    this.filmButton = filmButton;
    this.loginButton = loginButton;
    this.seriesButton = seriesButton;
    this.errorLayout = errorLayout;
    this.responseLayout = responseLayout;
    this.resultGrid = resultGrid;
    this.loginRequiredText = loginRequiredText;
    this.titleText = titleText;
    this.errorText = errorText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookMarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent, which bind needs.
    // If attachToParent is true, the root is then added to parent, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_book_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookMarkFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_film;
      AppCompatButton filmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (filmButton == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.btn_series;
      AppCompatButton seriesButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (seriesButton == null) {
        break missingId;
      }

      id = R.id.cnt_layout_error;
      ConstraintLayout errorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.cnt_layout_response;
      ConstraintLayout responseLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (responseLayout == null) {
        break missingId;
      }

      // The view under gridView_result_recyclerView must be a VerticalGridView here. A view of
      // another class makes this cast throw ClassCastException instead of reaching the missing-id
      // path.
      id = R.id.gridView_result_recyclerView;
      VerticalGridView resultGrid = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (resultGrid == null) {
        break missingId;
      }

      id = R.id.tv_login_require;
      TextView loginRequiredText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginRequiredText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_view_error;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new BookMarkFragmentBinding((ConstraintLayout) rootView, filmButton, loginButton,
          seriesButton, errorLayout, responseLayout, resultGrid, loginRequiredText, titleText,
          errorText);
    }
    // Reached only through break, so id is the first lookup that failed. For example, with
    // btn_login missing, btn_film has already passed, the message names btn_login, and later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
