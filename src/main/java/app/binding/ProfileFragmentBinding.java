/*
 * Gathers the views of the fragment_profile layout into one object of final fields. inflate
 * expands that layout and passes the new root to bind. bind looks up eight child views by ID in a
 * fixed order, casting each one to its field type, and builds the binding only when all eight are
 * found. The first ID not found ends the search with a NullPointerException naming that resource.
 * A root that is not a ConstraintLayout is only detected after all eight lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * View binding for fragment_profile.
 */
public final class ProfileFragmentBinding {

    /**
     * This is the same view bind received, typed as ConstraintLayout and read only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnLogin;

    @NonNull
    public final FrameLayout containerProfile;

    @NonNull
    public final android.widget.ImageView ivProfile;

    @NonNull
    public final RecyclerView rcMenu;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvPhone;

    /**
     * firstDivider and secondDivider come from view1 and view3 and are typed as plain View. Only
     * View methods are available on them without a cast, and bind applies no cast to them.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * The constructor is private, so instances come only from bind, and every argument has already
     * passed a null check there.
     */
    private ProfileFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull androidx.appcompat.widget.AppCompatButton btnLogin,
            @NonNull FrameLayout containerProfile,
            @NonNull android.widget.ImageView ivProfile,
            @NonNull RecyclerView rcMenu,
            @NonNull android.widget.TextView tvName,
            @NonNull android.widget.TextView tvPhone,
            @NonNull View firstDivider,
            @NonNull View secondDivider
    ) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.containerProfile = containerProfile;
        this.ivProfile = ivProfile;
        this.rcMenu = rcMenu;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the order of lookups decides which ID is reported. With both btn_login and tv_name
     * absent, the message names btn_login, because the block is left at the first miss.
     */
    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID
        int id;
        missingId: {
            id = R.id.btn_login;
            androidx.appcompat.widget.AppCompatButton btnLogin =
                    (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }
            id = R.id.container_profile;
            FrameLayout containerProfile = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerProfile == null) {
                break missingId;
            }
            id = R.id.iv_profile;
            android.widget.ImageView ivProfile = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }
            id = R.id.rc_menu;
            RecyclerView rcMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcMenu == null) {
                break missingId;
            }
            id = R.id.tv_name;
            android.widget.TextView tvName = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            android.widget.TextView tvPhone = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.view1;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }
            id = R.id.view3;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }
            // The root is cast here, after every child was found. A root of the wrong type with
            // all children present therefore throws ClassCastException, not the missing-view
            // message.
            return new ProfileFragmentBinding(
                    (ConstraintLayout) rootView,
                    btnLogin,
                    containerProfile,
                    ivProfile,
                    rcMenu,
                    tvName,
                    tvPhone,
                    firstDivider,
                    secondDivider
            );
        }
        // The message carries the package:type/entry name. For example, it ends in id/rc_menu when
        // rc_menu is the first child that is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The inflater always receives false, so the parent is used only to build the root's
     * LayoutParams and the inflated root itself is returned. The root is then added by hand when
     * requested, which means attachToParent true needs a non-null parent or addView throws
     * NullPointerException. bind runs after addView, so if a child is missing, the view is already
     * in the parent when the exception is thrown.
     */
    @NonNull
    public static ProfileFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
