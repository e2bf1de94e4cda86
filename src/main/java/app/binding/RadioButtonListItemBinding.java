/*
 * Binds a list-item layout whose root is itself a TextView, so no children are searched. bind
 * returns the root as both rootView and labelText, which are then the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.fensadex.R;

public final class RadioButtonListItemBinding {
    private final TextView rootView;

    public final TextView labelText;

    private RadioButtonListItemBinding(@NonNull TextView rootView, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params; the root is added to parent only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.radio_button_list_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioButtonListItemBinding bind(@NonNull View rootView) {
        // With no id lookup to fail first, a null root is reported here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here, not the missing-id error
        // the other bindings raise.
        TextView labelText = (TextView) rootView;

        return new RadioButtonListItemBinding((TextView) rootView, labelText);
    }
}
