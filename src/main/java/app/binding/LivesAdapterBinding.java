/*
 * Binds the adapter_lives layout. inflate builds the view tree and bind gathers its image and
 * channel-name views into a binding whose root is a ConstraintLayout. bind checks the views in
 * order and, at the first one missing, throws a NullPointerException carrying that ID's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;

/** Layout binding for resource 'adapter_lives.xml'. */
public final class LivesAdapterBinding {

  private final ConstraintLayout rootView;

  public final ImageView image;

  public final AppCompatTextView txtChannelName;

  private LivesAdapterBinding(ConstraintLayout rootView, ImageView image,
      AppCompatTextView txtChannelName) {
    this.rootView = rootView;
    this.image = image;
    this.txtChannelName = txtChannelName;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LivesAdapterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout resource comes from the fully qualified app R class; attachToParent true needs a
    // non-null parent, because the view is added by hand after inflating with false.
    final android.view.View root = inflater.inflate(ir.fensadex.R.layout.adapter_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LivesAdapterBinding bind(android.view.View rootView) {
    final int missingId;
    missingId: {
      // This ID resolves through the imported R class, while the layout and the text view ID use
      // the fully qualified one.
      final ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        missingId = R.id.image;
        break missingId;
      }

      final AppCompatTextView txtChannelName = ViewBindings.findChildViewById(rootView, ir.fensadex.R.id.txt_channel_name);
      if (txtChannelName == null) {
        missingId = ir.fensadex.R.id.txt_channel_name;
        break missingId;
      }

      return new LivesAdapterBinding((ConstraintLayout) rootView, image, txtChannelName);
    }
    final java.lang.String resourceName = rootView.getResources().getResourceName(missingId);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
