/*
 * Binds the views of the activity_payment layout into one object of typed fields. inflate builds
 * the view tree from the layout and hands its root to bind. bind looks up each required child by
 * id in a fixed order. It either returns a filled instance or throws, naming the first id it could
 * not find. Callers reach views through the fields and use getRoot as the content view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class ActivityPaymentBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton paymentButton;

    public final ImageView qrImage;

    /**
     * Same object as rootView: bind casts the root itself instead of looking up a child.
     */
    public final ConstraintLayout contentLayout;

    public final ProgressBar loadingProgress;

    public final TextView infoText;

    public final TextView detailText;

    private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton paymentButton, @NonNull ImageView qrImage,
            @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar loadingProgress,
            @NonNull TextView infoText, @NonNull TextView detailText) {
        this.rootView = rootView;
        this.paymentButton = paymentButton;
        this.qrImage = qrImage;
        this.contentLayout = contentLayout;
        this.loadingProgress = loadingProgress;
        this.infoText = infoText;
        this.detailText = detailText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size layout params for parent
        // without adding the view; the addView below attaches it only when asked, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // A null lookup breaks out of this labeled block, skipping the constructor, and id still
        // holds the failed lookup. Example: btn_payment is found but img_qr is not, so the throw
        // below names img_qr.
        missingId: {
            id = R.id.btn_payment;
            AppCompatButton paymentButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentButton == null) {
                break missingId;
            }

            id = R.id.img_qr;
            ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
            if (qrImage == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the root is not a ConstraintLayout, after
            // only the first two lookups.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            return new ActivityPaymentBinding((ConstraintLayout) rootView, paymentButton, qrImage,
                    contentLayout, loadingProgress, infoText, detailText);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
