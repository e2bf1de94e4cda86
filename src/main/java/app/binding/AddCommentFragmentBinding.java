/*
 * Holds typed references to the views of the fragment_add_comment layout: a send button, a spoiler
 * check box, a text input and a title. A caller either inflates the layout through inflate, which
 * hands the new root to bind, or calls bind on a view tree it already has. bind resolves each
 * child by id in a fixed order. It builds the immutable holder only when all four are found;
 * otherwise it throws, naming the first id that was absent.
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

public final class AddCommentFragmentBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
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

  private AddCommentFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static AddCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root rather than the
    // parent, and bind needs that root. The parent still supplies layout params, and attaching is
    // done separately below. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCommentFragmentBinding bind(@NonNull View rootView) {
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
      AppCompatEditText commentInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AddCommentFragmentBinding((ConstraintLayout) rootView, sendButton, spoilerCheckBox,
          commentInput, titleText);
    }
    // Example: if ch_spoil is absent, the block exits after btn_send_comment has resolved, id
    // still equals R.id.ch_spoil, and the message ends with that resource name in
    // package:id/ch_spoil form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
