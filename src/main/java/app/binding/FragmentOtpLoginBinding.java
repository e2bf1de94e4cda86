/*
 * Binds the fragment_otp_login layout: a list of numbers, a phone number text, a description, a
 * loading bar and two buttons. Its only inflate form takes a parent, and it always passes the new
 * root to bind. bind resolves seven ids in order. It returns the instance or throws naming the
 * first id that is not found. Five of the seven ids are the same names FragmentPhoneLoginBinding
 * looks up; the two button ids differ.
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

public final class FragmentOtpLoginBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton editNumberButton;

    public final AppCompatButton sendOtpButton;

    public final ProgressBar loadingProgress;

    /**
     * A RecyclerView; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView numbersList;

    public final AppCompatTextView descriptionText;

    public final TextView phoneNumberText;

    /**
     * Found under view1 and typed as a plain View, so any view class with that id is accepted.
     */
    public final View dividerView;

    private FragmentOtpLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton editNumberButton, @NonNull AppCompatButton sendOtpButton,
            @NonNull ProgressBar loadingProgress, @NonNull RecyclerView numbersList,
            @NonNull AppCompatTextView descriptionText, @NonNull TextView phoneNumberText,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.editNumberButton = editNumberButton;
        this.sendOtpButton = sendOtpButton;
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
    public static FragmentOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; the root is added to parent only
        // when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_otp_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtpLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // The lookups run in the order written, and the first null exits the block with id still
        // set. Example: btn_edit_number and btn_send_otp resolve but progress_loading does not, so
        // the error names progress_loading.
        missingId: {
            id = R.id.btn_edit_number;
            AppCompatButton editNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (editNumberButton == null) {
                break missingId;
            }

            id = R.id.btn_send_otp;
            AppCompatButton sendOtpButton = ViewBindings.findChildViewById(rootView, id);
            if (sendOtpButton == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.rc_numbers;
            // The generic result is cast to RecyclerView on assignment, so a view of another type
            // under rc_numbers throws ClassCastException, not the missing-id error.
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

            // The root is cast only after all seven children are found, so a root that is not a
            // ConstraintLayout fails here.
            return new FragmentOtpLoginBinding((ConstraintLayout) rootView, editNumberButton,
                    sendOtpButton, loadingProgress, numbersList, descriptionText, phoneNumberText,
                    dividerView);
        }
        // Turns the failed id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
