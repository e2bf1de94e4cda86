/*
 * Binds fragment_watch_history_kids with the same seven children, IDs, types and lookup order as
 * WatchHistoryFragmentBinding, so each of the two layouts must declare all seven IDs. inflate
 * builds the tree detached from parent, attaches it only when asked, and returns bind's result.
 * bind returns a binding only when every child is found; the first missing one stops the lookups
 * and its resource name goes into a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/** Layout binding for resource 'fragment_watch_history_kids.xml'. */
public final class WatchHistoryKidsFragmentBinding {

  private final ConstraintLayout rootView;

  public final Button loginButton;

  /**
   * errorLayout and responseLayout are both ConstraintLayouts, found by cnt_layout_error and
   * cnt_layout_response; the binding only holds them and leaves any switching between them to its
   * users.
   */
  public final ConstraintLayout errorLayout;

  public final ConstraintLayout responseLayout;

  /**
   * A leanback VerticalGridView; a view with this ID but another class makes bind throw
   * ClassCastException.
   */
  public final VerticalGridView resultRecyclerView;

  public final TextView loginRequireText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView errorText;

  private WatchHistoryKidsFragmentBinding(ConstraintLayout rootView, Button loginButton,
      ConstraintLayout errorLayout, ConstraintLayout responseLayout,
      VerticalGridView resultRecyclerView, TextView loginRequireText, AppCompatTextView titleText,
      AppCompatTextView errorText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.errorLayout = errorLayout;
    this.responseLayout = responseLayout;
    this.resultRecyclerView = resultRecyclerView;
    this.loginRequireText = loginRequireText;
    this.titleText = titleText;
    this.errorText = errorText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WatchHistoryKidsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Because the layout is inflated with false and added afterwards, attachToParent true needs a
    // non-null parent.
    final android.view.View root = inflater.inflate(R.layout.fragment_watch_history_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if cnt_layout_response and tv_login_require are both missing, btn_login and
   * cnt_layout_error are found, the third lookup fails, and the message names cnt_layout_response
   * alone.
   */
  public static WatchHistoryKidsFragmentBinding bind(android.view.View rootView) {
    final int missingId;
    missingId: {
      final Button loginButton = ViewBindings.findChildViewById(rootView, R.id.btn_login);
      if (loginButton == null) {
        missingId = R.id.btn_login;
        break missingId;
      }

      final ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, R.id.cnt_layout_error);
      if (errorLayout == null) {
        missingId = R.id.cnt_layout_error;
        break missingId;
      }

      final ConstraintLayout responseLayout = ViewBindings.findChildViewById(rootView, R.id.cnt_layout_response);
      if (responseLayout == null) {
        missingId = R.id.cnt_layout_response;
        break missingId;
      }

      final VerticalGridView resultRecyclerView = ViewBindings.findChildViewById(rootView, R.id.gridView_result_recyclerView);
      if (resultRecyclerView == null) {
        missingId = R.id.gridView_result_recyclerView;
        break missingId;
      }

      final TextView loginRequireText = ViewBindings.findChildViewById(rootView, R.id.tv_login_require);
      if (loginRequireText == null) {
        missingId = R.id.tv_login_require;
        break missingId;
      }

      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (titleText == null) {
        missingId = R.id.txt_title;
        break missingId;
      }

      final AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, R.id.txt_view_error);
      if (errorText == null) {
        missingId = R.id.txt_view_error;
        break missingId;
      }

      return new WatchHistoryKidsFragmentBinding((ConstraintLayout) rootView, loginButton,
          errorLayout, responseLayout, resultRecyclerView, loginRequireText, titleText, errorText);
    }
    // getResourceName resolves missingId through the root's resources; this line is reached only
    // through a break, so missingId is always set.
    final java.lang.String resourceName = rootView.getResources().getResourceName(missingId);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
