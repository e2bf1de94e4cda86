/*
 * Binds the setting main fragment layout, which has one required child, the subtitle setting text
 * view. inflate builds the tree detached from any parent and hands it to bind, which returns a
 * binding only when that child is found and otherwise throws a NullPointerException naming its
 * resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/** Layout binding for resource 'fragment_setting_main.xml'. */
public final class SettingMainFragmentBinding {

  private final ConstraintLayout rootView;

  public final AppCompatTextView subtitleSetting;

  private SettingMainFragmentBinding(ConstraintLayout rootView,
      AppCompatTextView subtitleSetting) {
    this.rootView = rootView;
    this.subtitleSetting = subtitleSetting;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final android.view.View root = inflater.inflate(R.layout.fragment_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the cast on return throws ClassCastException; the
   * missing-view check runs before that cast, so a missing child is reported first.
   */
  public static SettingMainFragmentBinding bind(android.view.View rootView) {
    final int missingId;
    missingId: {
      final AppCompatTextView subtitleSetting = ViewBindings.findChildViewById(rootView, R.id.subtitleSetting);
      if (subtitleSetting == null) {
        missingId = R.id.subtitleSetting;
        break missingId;
      }

      return new SettingMainFragmentBinding((ConstraintLayout) rootView, subtitleSetting);
    }
    final java.lang.String resourceName = rootView.getResources().getResourceName(missingId);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
