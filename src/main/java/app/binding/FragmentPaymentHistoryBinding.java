/*
 * Binds the fragment_payment_history layout: a leanback vertical grid for entries and a text shown
 * for an empty state. inflate creates the tree and passes it to bind. bind finds both children by
 * id, or throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class FragmentPaymentHistoryBinding {
    private final ConstraintLayout rootView;

    /**
     * A leanback VerticalGridView; this binding attaches no adapter to it.
     */
    public final VerticalGridView historyList;

    public final TextView emptyNotificationText;

    private FragmentPaymentHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull VerticalGridView historyList, @NonNull TextView emptyNotificationText) {
        this.rootView = rootView;
        this.historyList = historyList;
        this.emptyNotificationText = emptyNotificationText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params without attaching; addView runs only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // rc_history is checked before tv_empty_notification. If both are missing, the message
        // names only rc_history.
        missingId: {
            id = R.id.rc_history;
            VerticalGridView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.tv_empty_notification;
            TextView emptyNotificationText = ViewBindings.findChildViewById(rootView, id);
            if (emptyNotificationText == null) {
                break missingId;
            }

            // The root cast happens after both lookups, so a non-ConstraintLayout root throws
            // ClassCastException here.
            return new FragmentPaymentHistoryBinding((ConstraintLayout) rootView, historyList,
                    emptyNotificationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
