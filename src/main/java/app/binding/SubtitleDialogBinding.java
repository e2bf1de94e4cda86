/*
 * Binds the subtitle dialog layout and gathers eight required views: a save button, three
 * RecyclerViews for font size, font type and display type, three matching labels, and a subtitle
 * text view. inflate inflates detached, optionally adds the root to parent, then calls bind. bind
 * fetches the views in declaration order inside a labelled block, and the first null lookup
 * records its ID and breaks out, so only that one ID is reported. The root must be a
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/** Layout binding for resource 'dialog_subtitle_fragment.xml'. */
public final class SubtitleDialogBinding {

  private final ConstraintLayout rootView;

  public final Button saveSubtitlesButton;

  public final RecyclerView fontSizeRecyclerView;

  public final RecyclerView fontTypeRecyclerView;

  public final RecyclerView typeShownRecyclerView;

  public final TextView fontSizeText;

  public final TextView fontTypeText;

  public final AppCompatTextView subtitleText;

  public final TextView typeShownText;

  private SubtitleDialogBinding(ConstraintLayout rootView, Button saveSubtitlesButton,
      RecyclerView fontSizeRecyclerView, RecyclerView fontTypeRecyclerView,
      RecyclerView typeShownRecyclerView, TextView fontSizeText, TextView fontTypeText,
      AppCompatTextView subtitleText, TextView typeShownText) {
    this.rootView = rootView;
    this.saveSubtitlesButton = saveSubtitlesButton;
    this.fontSizeRecyclerView = fontSizeRecyclerView;
    this.fontTypeRecyclerView = fontTypeRecyclerView;
    this.typeShownRecyclerView = typeShownRecyclerView;
    this.fontSizeText = fontSizeText;
    this.fontTypeText = fontTypeText;
    this.subtitleText = subtitleText;
    this.typeShownText = typeShownText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater so that parent only supplies layout parameters; when
   * attachToParent is true the view is added afterwards, which needs a non-null parent.
   */
  public static SubtitleDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final android.view.View root = inflater.inflate(R.layout.dialog_subtitle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if recycler_view_font_type and txt_view_subtitle are both absent, the button and the
   * font-size list are found, then the font-type lookup returns null, missingId is set to
   * recycler_view_font_type, and the message names only that resource; txt_view_subtitle is never
   * checked.
   */
  public static SubtitleDialogBinding bind(android.view.View rootView) {
    final int missingId;
    missingId: {
      // Each lookup result is cast unchecked to the declared type, so a view with this ID but
      // another class fails with ClassCastException rather than the missing-view error.
      final Button saveSubtitlesButton = ViewBindings.findChildViewById(rootView, R.id.btn_save_subtitles);
      if (saveSubtitlesButton == null) {
        missingId = R.id.btn_save_subtitles;
        break missingId;
      }

      final RecyclerView fontSizeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view_font_size);
      if (fontSizeRecyclerView == null) {
        missingId = R.id.recycler_view_font_size;
        break missingId;
      }

      final RecyclerView fontTypeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view_font_type);
      if (fontTypeRecyclerView == null) {
        missingId = R.id.recycler_view_font_type;
        break missingId;
      }

      final RecyclerView typeShownRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view_type_shown);
      if (typeShownRecyclerView == null) {
        missingId = R.id.recycler_view_type_shown;
        break missingId;
      }

      final TextView fontSizeText = ViewBindings.findChildViewById(rootView, R.id.txt_view_font_size);
      if (fontSizeText == null) {
        missingId = R.id.txt_view_font_size;
        break missingId;
      }

      final TextView fontTypeText = ViewBindings.findChildViewById(rootView, R.id.txt_view_font_type);
      if (fontTypeText == null) {
        missingId = R.id.txt_view_font_type;
        break missingId;
      }

      // subtitleText is the only AppCompatTextView here; the other labels are plain TextView.
      final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.txt_view_subtitle);
      if (subtitleText == null) {
        missingId = R.id.txt_view_subtitle;
        break missingId;
      }

      final TextView typeShownText = ViewBindings.findChildViewById(rootView, R.id.txt_view_type_shown);
      if (typeShownText == null) {
        missingId = R.id.txt_view_type_shown;
        break missingId;
      }

      return new SubtitleDialogBinding((ConstraintLayout) rootView, saveSubtitlesButton,
          fontSizeRecyclerView, fontTypeRecyclerView, typeShownRecyclerView, fontSizeText,
          fontTypeText, subtitleText, typeShownText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    final java.lang.String resourceName = rootView.getResources().getResourceName(missingId);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
