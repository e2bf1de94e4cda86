/*
 * Holds the eight required child views of fragment_bookmark_kids: film, series and login buttons,
 * an error layout and its text, a RecyclerView of results, a login-required notice and a title.
 * inflate builds the tree and gives its root to bind, which may also wrap a tree inflated
 * elsewhere. bind resolves the ids in declaration order and constructs the holder only when all
 * are found, so no field is ever null. The first absent id ends the search and is named in a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;

import ir.fensadex.R;
import androidx.viewbinding.ViewBindings;

public final class KidsBookmarkFragmentBinding {
  /**
   * The root that bind received, cast to ConstraintLayout without a check. getRoot hands it back.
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
   * result list
   */
  @NonNull
  public final RecyclerView resultRecycler;

  @NonNull
  public final TextView loginRequiredText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView errorText;

  private KidsBookmarkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton filmButton, @NonNull Button loginButton,
      @NonNull AppCompatButton seriesButton, @NonNull ConstraintLayout errorLayout,
      @NonNull RecyclerView resultRecycler, @NonNull TextView loginRequiredText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView errorText) {
    this.rootView = rootView;
    this.filmButton = filmButton;
    this.loginButton = loginButton;
    this.seriesButton = seriesButton;
    this.errorLayout = errorLayout;
    this.resultRecycler = resultRecycler;
    this.loginRequiredText = loginRequiredText;
    this.titleText = titleText;
    this.errorText = errorText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidsBookmarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, so bind sees the right tree. If
    // attachToParent is true, addView is called, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bookmark_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidsBookmarkFragmentBinding bind(@NonNull View rootView) {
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

      // This id is cast to RecyclerView, so any RecyclerView subclass is accepted, including the
      // VerticalGridView that BookMarkFragmentBinding expects under the same id.
      id = R.id.gridView_result_recyclerView;
      RecyclerView resultRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultRecycler == null) {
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

      return new KidsBookmarkFragmentBinding((ConstraintLayout) rootView, filmButton, loginButton,
          seriesButton, errorLayout, resultRecycler, loginRequiredText, titleText, errorText);
    }
    // id is the failed lookup. For example, with cnt_layout_error and txt_title both absent, the
    // three buttons resolve, the block exits at cnt_layout_error, and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
