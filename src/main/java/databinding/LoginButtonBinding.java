/*
 * inflate builds the view tree and hands its root to bind. bind looks up the two children by id
 * and builds the holder, or it throws an error that names the first id it could not find. The same
 * LinearLayout object fills both rootView and netBoxButton.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * Holds the views of the SSO login button (login_button). netBoxButton is the root itself.
 */
public final class LoginButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * the root itself
   */
  @NonNull
  public final LinearLayout netBoxButton;

  /**
   * icon
   */
  @NonNull
  public final AppCompatImageView netboxButtonImage;

  /**
   * label
   */
  @NonNull
  public final AppCompatTextView netboxButtonText;

  /**
   * Private, so every instance comes from bind, after both child lookups have succeeded.
   */
  private LoginButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout netBoxButton,
      @NonNull AppCompatImageView netboxButtonImage, @NonNull AppCompatTextView netboxButtonText) {
    this.rootView = rootView;
    this.netBoxButton = netBoxButton;
    this.netboxButtonImage = netboxButtonImage;
    this.netboxButtonText = netboxButtonText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.login_button, parent, false);
    // When attachToParent is false the caller owns the returned root and must add it to a parent
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of login_button; any other view type fails the casts
   * below with a ClassCastException.
   */
  @NonNull
  public static LoginButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets each failed lookup break out to one shared error path instead of
    // repeating the throw.
    missingId: {
      id = R.id.netbox_button_image;
      // findChildViewById returns null rather than throwing when the id is absent, and that null
      // is what sends control to the error path.
      AppCompatImageView netboxButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (netboxButtonImage == null) {
        break missingId;
      }

      id = R.id.netbox_button_text;
      AppCompatTextView netboxButtonText = ViewBindings.findChildViewById(rootView, id);
      if (netboxButtonText == null) {
        break missingId;
      }

      return new LoginButtonBinding((LinearLayout) rootView, (LinearLayout) rootView,
          netboxButtonImage, netboxButtonText);
    }
    // Reached only through a break, with id still holding the lookup that failed, so the message
    // names exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
