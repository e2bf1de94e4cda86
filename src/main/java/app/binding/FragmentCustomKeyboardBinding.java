/*
 * Inflates or wraps the search-with-keyboard layout and hands out its thirteen child views as
 * final fields, rooted at a ConstraintLayout. bind looks the children up one at a time in a fixed
 * order; the first null stops the search and raises an error naming that id, so a binding is never
 * built with a view missing. Callers use inflate to create the tree or bind when it already
 * exists, then reach views only through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.fensadex.R;

/**
 * Holds the views of the search screen with its on-screen keyboard (fragment_custom_keyboard).
 */
public final class FragmentCustomKeyboardBinding {
  /**
   * Kept private and returned by getRoot, so callers attach or display the whole layout through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * all types
   */
  @NonNull
  public final AppCompatButton btnAllMedia;

  /**
   * opens the countries filter
   */
  @NonNull
  public final AppCompatButton btnCountries;

  /**
   * opens the genres filter
   */
  @NonNull
  public final AppCompatButton btnGenres;

  /**
   * movies only
   */
  @NonNull
  public final AppCompatButton btnMovie;

  /**
   * series only
   */
  @NonNull
  public final AppCompatButton btnSeries;

  /**
   * error panel
   */
  @NonNull
  public final ConstraintLayout cntLayoutError;

  /**
   * clears the filters
   */
  @NonNull
  public final ConstraintLayout cntRemoveFilter;

  /**
   * the typed query
   */
  @NonNull
  public final AppCompatEditText editTxtSearch;

  /**
   * results
   */
  @NonNull
  public final RecyclerView gridViewResultRecyclerView;

  /**
   * chosen filters
   */
  @NonNull
  public final RecyclerView rcFilters;

  /**
   * on-screen keyboard
   */
  @NonNull
  public final RecyclerView recyclerViewSearchAlphabet;

  /**
   * filters heading
   */
  @NonNull
  public final AppCompatTextView tvFilters;

  /**
   * error message
   */
  @NonNull
  public final AppCompatTextView txtViewError;

  /**
   * Private so that only bind, after every lookup succeeded, can create an instance; bind passes
   * arguments positionally, so reordering these parameters needs the same change there.
   */
  private FragmentCustomKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAllMedia, @NonNull AppCompatButton btnCountries,
      @NonNull AppCompatButton btnGenres, @NonNull AppCompatButton btnMovie,
      @NonNull AppCompatButton btnSeries, @NonNull ConstraintLayout cntLayoutError,
      @NonNull ConstraintLayout cntRemoveFilter, @NonNull AppCompatEditText editTxtSearch,
      @NonNull RecyclerView gridViewResultRecyclerView, @NonNull RecyclerView rcFilters,
      @NonNull RecyclerView recyclerViewSearchAlphabet, @NonNull AppCompatTextView tvFilters,
      @NonNull AppCompatTextView txtViewError) {
    // Fields are final, so each binding points at one view tree for its lifetime; a new tree needs
    // a new bind call.
    this.rootView = rootView;
    this.btnAllMedia = btnAllMedia;
    this.btnCountries = btnCountries;
    this.btnGenres = btnGenres;
    this.btnMovie = btnMovie;
    this.btnSeries = btnSeries;
    this.cntLayoutError = cntLayoutError;
    this.cntRemoveFilter = cntRemoveFilter;
    this.editTxtSearch = editTxtSearch;
    this.gridViewResultRecyclerView = gridViewResultRecyclerView;
    this.rcFilters = rcFilters;
    this.recyclerViewSearchAlphabet = recyclerViewSearchAlphabet;
    this.tvFilters = tvFilters;
    this.txtViewError = txtViewError;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Even unattached, a non-null parent lets the inflater give the root layout parameters matching
   * that parent's type.
   */
  @NonNull
  public static FragmentCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_keyboard, parent, false);
    // With false the view stays detached and the caller must add root to a parent itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomKeyboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labelled block: break missingId leaves it before the return, landing on the error lines with
    // id still naming the view whose lookup returned null.
    missingId: {
      id = R.id.btn_all_media;
      // findChildViewById looks in the root's descendants only and returns null if none has the id
      // or the root is not a ViewGroup.
      AppCompatButton btnAllMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnAllMedia == null) {
        break missingId;
      }

      id = R.id.btn_countries;
      AppCompatButton btnCountries = ViewBindings.findChildViewById(rootView, id);
      if (btnCountries == null) {
        break missingId;
      }

      id = R.id.btn_genres;
      AppCompatButton btnGenres = ViewBindings.findChildViewById(rootView, id);
      if (btnGenres == null) {
        break missingId;
      }

      id = R.id.btn_movie;
      AppCompatButton btnMovie = ViewBindings.findChildViewById(rootView, id);
      if (btnMovie == null) {
        break missingId;
      }

      id = R.id.btn_series;
      AppCompatButton btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }

      id = R.id.cnt_layout_error;
      ConstraintLayout cntLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (cntLayoutError == null) {
        break missingId;
      }

      id = R.id.cnt_remove_filter;
      ConstraintLayout cntRemoveFilter = ViewBindings.findChildViewById(rootView, id);
      if (cntRemoveFilter == null) {
        break missingId;
      }

      // Lookups run top to bottom; if several views are absent, the error names the first in this
      // order, e.g. edit_txt_search is reported before rc_filters.
      id = R.id.edit_txt_search;
      AppCompatEditText editTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTxtSearch == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type, so a view of another class under this id
      // throws ClassCastException here.
      id = R.id.gridView_result_recyclerView;
      RecyclerView gridViewResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridViewResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.rc_filters;
      RecyclerView rcFilters = ViewBindings.findChildViewById(rootView, id);
      if (rcFilters == null) {
        break missingId;
      }

      id = R.id.recycler_view_search_alphabet;
      RecyclerView recyclerViewSearchAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchAlphabet == null) {
        break missingId;
      }

      id = R.id.tv_filters;
      AppCompatTextView tvFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.txt_view_error;
      AppCompatTextView txtViewError = ViewBindings.findChildViewById(rootView, id);
      if (txtViewError == null) {
        break missingId;
      }

      // Only reached when all twelve children were found; the argument order mirrors the
      // constructor's parameters.
      return new FragmentCustomKeyboardBinding((ConstraintLayout) rootView, btnAllMedia,
          btnCountries, btnGenres, btnMovie, btnSeries, cntLayoutError, cntRemoveFilter,
          editTxtSearch, gridViewResultRecyclerView, rcFilters, recyclerViewSearchAlphabet,
          tvFilters, txtViewError);
    }
    // getResourceName gives the id's full name in package:id/name form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails right away with NullPointerException instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
