/*
 * Wraps an already inflated title view. bind finds the single txt_title text by id and returns it
 * with the root, or throws naming that id. With no inflate method, the caller passes in a root it
 * has inflated.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class TxtTitleBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView titleText;

    private TxtTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TxtTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // The only lookup; if it returns null, the break skips the return, and the throw below
        // names txt_title.
        missingId: {
            id = R.id.txt_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast after the lookup, so a non-ConstraintLayout root that still holds
            // txt_title fails here with ClassCastException.
            return new TxtTitleBinding((ConstraintLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
