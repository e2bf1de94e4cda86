/*
 * Binds the fragment_phone_login layout: back and confirm buttons, a loading bar, a list of
 * numbers, a phone number text, a description and a divider. The one inflate method takes a parent
 * and feeds the new root to bind. bind checks seven ids in order, returning the instance or
 * throwing with the first absent id. It shares five id names with FragmentOtpLoginBinding and
 * differs in the button ids btn_back and btn_confirm.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class FragmentPhoneLoginBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton backButton;

    public final AppCompatButton confirmButton;

    public final ProgressBar loadingProgress;

    /**
     * A RecyclerView left with whatever adapter and layout manager the layout sets; bind
     * configures neither.
     */
    public final RecyclerView numbersList;

    public final AppCompatTextView descriptionText;

    public final TextView phoneNumberText;

    /**
     * Looked up under view1 as a plain View, so no subclass is required there.
     */
    public final View dividerView;

    private FragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton backButton, @NonNull AppCompatButton confirmButton,
            @NonNull ProgressBar loadingProgress, @NonNull RecyclerView numbersList,
            @NonNull AppCompatTextView descriptionText, @NonNull TextView phoneNumberText,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.loadingProgress = loadingProgress;
        this.numbersList = numbersList;
        this.descriptionText = descriptionText;
        this.phoneNumberText = phoneNumberText;
        this.dividerView = dividerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. When attachToParent is true the root is added
        // to parent below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // A null from any lookup jumps past the return to the throw, and id still names that
        // lookup. Example: btn_back is found but btn_confirm is not, so the error names
        // btn_confirm and the remaining five are never searched.
        missingId: {
            id = R.id.btn_back;
            AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.rc_numbers;
            // The generic result is cast on assignment, so a non-RecyclerView under rc_numbers
            // throws ClassCastException instead of breaking.
            RecyclerView numbersList = ViewBindings.findChildViewById(rootView, id);
            if (numbersList == null) {
                break missingId;
            }

            id = R.id.tv_description;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberText == null) {
                break missingId;
            }

            id = R.id.view1;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout comes only after all seven children are found.
            return new FragmentPhoneLoginBinding((ConstraintLayout) rootView, backButton,
                    confirmButton, loadingProgress, numbersList, descriptionText, phoneNumberText,
                    dividerView);
        }
        // Produces the package:type/entry name of the id that failed, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
