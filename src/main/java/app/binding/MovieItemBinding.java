/*
 * Gives typed access to one list item's views. bind treats the view it is given as the item's
 * ConstraintLayout and looks up the ImageView, ContentLoadingProgressBar and AppCompatTextView
 * under img_poster, progres_watched and txt_movie_name. It returns a binding only when all three
 * are found, and otherwise throws a NullPointerException that names the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * View binding for a movie item layout.
 */
public final class MovieItemBinding {
    /**
     * Holds the same object as itemLayout, because bind passes the cast root for both constructor
     * arguments.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout itemLayout;
    public final ImageView imgPoster;
    public final ContentLoadingProgressBar progresWatched;
    public final AppCompatTextView txtMovieName;

    private MovieItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemLayout,
            @NonNull ImageView imgPoster,
            @NonNull ContentLoadingProgressBar progresWatched,
            @NonNull AppCompatTextView txtMovieName
    ) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.imgPoster = imgPoster;
        this.progresWatched = progresWatched;
        this.txtMovieName = txtMovieName;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout. The cast below runs before any child is searched, so a
     * wrong root type throws ClassCastException even when every child is present.
     */
    @NonNull
    public static MovieItemBinding bind(@NonNull View rootView) {
        // The root view itself is the item layout
        ConstraintLayout itemLayout = (ConstraintLayout) rootView;

        // id is reassigned before each lookup, so after a break it still holds the ID that was not
        // found. For example, if img_poster is found but progres_watched is not, the exception
        // names progres_watched.
        int id;
        missingId: {
            id = R.id.img_poster;
            ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
            if (imgPoster == null) {
                break missingId;
            }
            id = R.id.progres_watched;
            ContentLoadingProgressBar progresWatched = ViewBindings.findChildViewById(rootView, id);
            if (progresWatched == null) {
                break missingId;
            }
            id = R.id.txt_movie_name;
            AppCompatTextView txtMovieName = ViewBindings.findChildViewById(rootView, id);
            if (txtMovieName == null) {
                break missingId;
            }

            return new MovieItemBinding(itemLayout, itemLayout, imgPoster, progresWatched, txtMovieName);
        }
        // getResourceName turns the failing ID into its full package:type/entry name, so the
        // message shows which child the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
