/*
 * Gives typed access to the fifteen views of R.layout.fragment_kids_search, whose root must be a
 * ConstraintLayout: four nested ConstraintLayouts, an edit text, three Guidelines, two image
 * views, three RecyclerViews and two text views. The inflate method inflates the layout and hands
 * it to bind, which may also take a view inflated elsewhere. bind checks every id in a fixed order
 * and calls the private constructor only when all fifteen are present. The first missing one ends
 * the sequence with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

public final class KidsSearchBinding {
  /**
   * The root, exposed by getRoot; the public fields below are all views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout englishLayout;

  @NonNull
  public final ConstraintLayout persianLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * guideline, secondGuideline and fourthGuideline are the Guidelines with ids guideline,
   * guideline2 and guideline4. bind requires all three like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline fourthGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView noResultsImage;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final RecyclerView alphabetList;

  @NonNull
  public final RecyclerView englishAlphabetList;

  @NonNull
  public final AppCompatTextView noResultsText;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * Private: every instance comes from bind, which has already rejected any null argument.
   */
  private KidsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout englishLayout, @NonNull ConstraintLayout persianLayout,
      @NonNull AppCompatEditText searchEditText, @NonNull Guideline guideline,
      @NonNull Guideline secondGuideline, @NonNull Guideline fourthGuideline,
      @NonNull ImageView image, @NonNull AppCompatImageView noResultsImage,
      @NonNull RecyclerView searchResultList, @NonNull RecyclerView alphabetList,
      @NonNull RecyclerView englishAlphabetList, @NonNull AppCompatTextView noResultsText,
      @NonNull AppCompatTextView errorText) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.mainLayout = mainLayout;
    this.englishLayout = englishLayout;
    this.persianLayout = persianLayout;
    this.searchEditText = searchEditText;
    this.guideline = guideline;
    this.secondGuideline = secondGuideline;
    this.fourthGuideline = fourthGuideline;
    this.image = image;
    this.noResultsImage = noResultsImage;
    this.searchResultList = searchResultList;
    this.alphabetList = alphabetList;
    this.englishAlphabetList = englishAlphabetList;
    this.noResultsText = noResultsText;
    this.errorText = errorText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a non-null parent only provides layout parameters. attachToParent
    // true requires a non-null parent, as addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_kids_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidsSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The fifteen lookups run in the order of the constructor arguments. For example, if only
    // R.id.imageView is missing, the eight lookups before it succeed, the break skips the last
    // six, and the message names imageView.
    missingId: {
      id = R.id.cnt_layout_error;
      ConstraintLayout errorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout_english;
      ConstraintLayout englishLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (englishLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout_persian;
      ConstraintLayout persianLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (persianLayout == null) {
        break missingId;
      }

      // The search field must be an AppCompatEditText. A view of another type here throws
      // ClassCastException, not the missing-view error.
      id = R.id.edit_txt_search;
      AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline fourthGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (fourthGuideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_no_results;
      AppCompatImageView noResultsImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsImage == null) {
        break missingId;
      }

      id = R.id.rc_search_result;
      RecyclerView searchResultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // alphabetList and englishAlphabetList use different ids, so the two lists are looked up
      // separately and both must exist.
      id = R.id.recycler_view_search_alphabet;
      RecyclerView alphabetList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (alphabetList == null) {
        break missingId;
      }

      id = R.id.recycler_view_search_alphabet_english;
      RecyclerView englishAlphabetList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (englishAlphabetList == null) {
        break missingId;
      }

      id = R.id.tv_no_results;
      AppCompatTextView noResultsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }

      id = R.id.txt_view_error;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // All fifteen children are found by this point. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new KidsSearchBinding((ConstraintLayout) rootView, errorLayout, mainLayout,
          englishLayout, persianLayout, searchEditText, guideline, secondGuideline,
          fourthGuideline, image, noResultsImage, searchResultList, alphabetList,
          englishAlphabetList, noResultsText, errorText);
    }
    // Only reachable through a break, so id always holds the one lookup that failed.
    // getResourceName converts it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
