/*
 * Fills LoginFragment's two view fields with views found by id in the inflated layout, and clears
 * them on unbind. The constructor throws if either view is missing or has the wrong type, and a
 * second unbind throws IllegalStateException because the target is already null.
 */
package ir.fensadex.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.fensadex.R;
import ir.fensadex.utils.TextviewCell;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    @UiThread
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        target.img_qr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'img_qr'", AppCompatImageView.class);
        target.txt_code = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txt_code'", TextviewCell.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_qr = null;
        target.txt_code = null;
    }
}
