/*
 * Binds and releases the txt_percent view of a ProgressFragment: the constructor looks up the view
 * under the given source view, and unbind clears it.
 */
package ir.fensadex.ui.progress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.fensadex.R;
import ir.fensadex.utils.TextviewCell;

public class ProgressFragment_ViewBinding implements Unbinder {
  private ProgressFragment target;

  @UiThread
  public ProgressFragment_ViewBinding(ProgressFragment target, View source) {
    this.target = target;

    // Throws if the layout has no txt_percent view or the view is not a TextviewCell.
    target.txt_percent = Utils.findRequiredViewAsType(source, R.id.txt_percent, "field 'txt_percent'", TextviewCell.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressFragment target = this.target;
    // Only the first unbind succeeds; any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_percent = null;
  }
}
