/*
 * Binds the subtitle style fragment layout, which needs twelve child views: a login button, layout
 * and text; a save button; two RecyclerViews, two ConstraintLayouts and their labels; a subtitle
 * text; and one more ConstraintLayout. inflate builds the tree without attaching it, adds it to
 * parent on request and calls bind. bind resolves every child in a fixed order and throws a
 * NullPointerException naming the first absent ID. Nothing is cached, so each bind call does a
 * fresh lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/** Layout binding for resource 'fragment_subtitle_style.xml'. */
public final class SubtitleStyleFragmentBinding {

  private final ConstraintLayout rootView;

  public final Button loginButton;

  /**
   * Typed AppCompatButton, while loginButton is a plain Button; the views in the layout must be of
   * these classes or their subclasses.
   */
  public final AppCompatButton saveSubtitlesButton;

  public final ConstraintLayout constraintLayout2;

  public final LinearLayout loginLayout;

  public final RecyclerView fontSizeRecyclerView;

  public final RecyclerView typeShownRecyclerView;

  /**
   * Looked up by relative_layout_font_size but typed ConstraintLayout, so the view with that ID
   * must be a ConstraintLayout or bind throws ClassCastException.
   */
  public final ConstraintLayout fontSizeLayout;

  /**
   * Same rule as fontSizeLayout, for relative_layout_type_show.
   */
  public final ConstraintLayout typeShowLayout;

  public final TextView loginRequireText;

  public final AppCompatTextView fontSizeText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView typeShownText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private SubtitleStyleFragmentBinding(ConstraintLayout rootView, Button loginButton,
      AppCompatButton saveSubtitlesButton, ConstraintLayout constraintLayout2,
      LinearLayout loginLayout, RecyclerView fontSizeRecyclerView,
      RecyclerView typeShownRecyclerView, ConstraintLayout fontSizeLayout,
      ConstraintLayout typeShowLayout, TextView loginRequireText, AppCompatTextView fontSizeText,
      AppCompatTextView subtitleText, AppCompatTextView typeShownText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.saveSubtitlesButton = saveSubtitlesButton;
    this.constraintLayout2 = constraintLayout2;
    this.loginLayout = loginLayout;
    this.fontSizeRecyclerView = fontSizeRecyclerView;
    this.typeShownRecyclerView = typeShownRecyclerView;
    this.fontSizeLayout = fontSizeLayout;
    this.typeShowLayout = typeShowLayout;
    this.loginRequireText = loginRequireText;
    this.fontSizeText = fontSizeText;
    this.subtitleText = subtitleText;
    this.typeShownText = typeShownText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added by hand after inflating
   * with false.
   */
  public static SubtitleStyleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final android.view.View root = inflater.inflate(R.layout.fragment_subtitle_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btn_login, btn_save_subtitles, constraintLayout2, layout_login, the two recycler
   * view IDs, the two relative_layout IDs, tv_login_require, then the three txt_view IDs. If only
   * layout_login is absent, the first three succeed, the fourth sets missingId and breaks, and the
   * message names layout_login.
   */
  public static SubtitleStyleFragmentBinding bind(android.view.View rootView) {
    final int missingId;
    missingId: {
      final Button loginButton = ViewBindings.findChildViewById(rootView, R.id.btn_login);
      if (loginButton == null) {
        missingId = R.id.btn_login;
        break missingId;
      }

      final AppCompatButton saveSubtitlesButton = ViewBindings.findChildViewById(rootView, R.id.btn_save_subtitles);
      if (saveSubtitlesButton == null) {
        missingId = R.id.btn_save_subtitles;
        break missingId;
      }

      final ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        missingId = R.id.constraintLayout2;
        break missingId;
      }

      final LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, R.id.layout_login);
      if (loginLayout == null) {
        missingId = R.id.layout_login;
        break missingId;
      }

      final RecyclerView fontSizeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view_font_size);
      if (fontSizeRecyclerView == null) {
        missingId = R.id.recycler_view_font_size;
        break missingId;
      }

      final RecyclerView typeShownRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view_type_shown);
      if (typeShownRecyclerView == null) {
        missingId = R.id.recycler_view_type_shown;
        break missingId;
      }

      final ConstraintLayout fontSizeLayout = ViewBindings.findChildViewById(rootView, R.id.relative_layout_font_size);
      if (fontSizeLayout == null) {
        missingId = R.id.relative_layout_font_size;
        break missingId;
      }

      final ConstraintLayout typeShowLayout = ViewBindings.findChildViewById(rootView, R.id.relative_layout_type_show);
      if (typeShowLayout == null) {
        missingId = R.id.relative_layout_type_show;
        break missingId;
      }

      final TextView loginRequireText = ViewBindings.findChildViewById(rootView, R.id.tv_login_require);
      if (loginRequireText == null) {
        missingId = R.id.tv_login_require;
        break missingId;
      }

      final AppCompatTextView fontSizeText = ViewBindings.findChildViewById(rootView, R.id.txt_view_font_size);
      if (fontSizeText == null) {
        missingId = R.id.txt_view_font_size;
        break missingId;
      }

      final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.txt_view_subtitle);
      if (subtitleText == null) {
        missingId = R.id.txt_view_subtitle;
        break missingId;
      }

      final AppCompatTextView typeShownText = ViewBindings.findChildViewById(rootView, R.id.txt_view_type_shown);
      if (typeShownText == null) {
        missingId = R.id.txt_view_type_shown;
        break missingId;
      }

      // The cast of rootView happens only here, after all twelve lookups, so a missing child is
      // reported before a root of the wrong class.
      return new SubtitleStyleFragmentBinding((ConstraintLayout) rootView, loginButton,
          saveSubtitlesButton, constraintLayout2, loginLayout, fontSizeRecyclerView,
          typeShownRecyclerView, fontSizeLayout, typeShowLayout, loginRequireText, fontSizeText,
          subtitleText, typeShownText);
    }
    // Runs only after a break, so missingId is always assigned here.
    final java.lang.String resourceName = rootView.getResources().getResourceName(missingId);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
