/*
 * Wraps an already inflated alert view. bind finds the alertImg image and the vpnTxt text by id
 * and returns them with the root, or throws naming the first absent id. No inflate method is
 * declared, so the caller must inflate the layout and pass its root in. The root is kept in a
 * private field with no getter, so callers reach only the three public fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class AlertVpnBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView alertImage;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView vpnText;

    private AlertVpnBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView alertImage, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView vpnText) {
        this.rootView = rootView;
        this.alertImage = alertImage;
        this.contentLayout = contentLayout;
        this.vpnText = vpnText;
    }

    @NonNull
    public static AlertVpnBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.alertImg;
            AppCompatImageView alertImage = ViewBindings.findChildViewById(rootView, id);
            if (alertImage == null) {
                break missingId;
            }

            // contentLayout is the root cast, not a child lookup, so it and rootView are the same
            // object. A non-ConstraintLayout root fails here with ClassCastException, after
            // alertImg was already found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.vpnTxt;
            AppCompatTextView vpnText = ViewBindings.findChildViewById(rootView, id);
            if (vpnText == null) {
                break missingId;
            }

            return new AlertVpnBinding((ConstraintLayout) rootView, alertImage, contentLayout,
                    vpnText);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
