/*
 * Binds fragment_add_comment_kids to a holder with a send button, a spoiler check box, a text
 * input and a title under a ConstraintLayout root. The ids and view types match those
 * AddCommentFragmentBinding binds for fragment_add_comment, so both layouts must declare all four.
 * inflate forwards the new root to bind. bind resolves the ids in order and builds the holder only
 * after every one is found, throwing NullPointerException that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.fensadex.R;
import androidx.viewbinding.ViewBindings;

public final class KidsAddCommentFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * send button
   */
  @NonNull
  public final AppCompatButton sendButton;

  /**
   * spoil check box
   */
  @NonNull
  public final CheckBox spoilerCheckBox;

  /**
   * comment edit text
   */
  @NonNull
  public final AppCompatEditText commentInput;

  /**
   * title
   */
  @NonNull
  public final AppCompatTextView titleText;

  private KidsAddCommentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton sendButton, @NonNull CheckBox spoilerCheckBox,
      @NonNull AppCompatEditText commentInput, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.spoilerCheckBox = spoilerCheckBox;
    this.commentInput = commentInput;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidsAddCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root for bind instead of parent. With
    // attachToParent true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_comment_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidsAddCommentFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_send_comment;
      AppCompatButton sendButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.ch_spoil;
      CheckBox spoilerCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (spoilerCheckBox == null) {
        break missingId;
      }

      id = R.id.ed_comment;
      // ed_comment must be an AppCompatEditText. Another view class with this id fails the cast
      // instead of reaching the missing-id message.
      AppCompatEditText commentInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new KidsAddCommentFragmentBinding((ConstraintLayout) rootView, sendButton,
          spoilerCheckBox, commentInput, titleText);
    }
    // Only reached via break. For example, if tv_title alone is absent, the first three lookups
    // pass and the message ends with the tv_title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
