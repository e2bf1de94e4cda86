package ir.fensadex.ui.search;

import android.support.v17.leanback.widget.ObjectAdapter;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Leanback adapter over a plain list that reports every change through the notify range calls.
 */
public class ListAdapter<T> extends ObjectAdapter {
    private static final String TAG = "ListAdapter";
    private static final Boolean DEBUG = false;
    private List<T> mItems = new ArrayList<>();
    /**
     * Created lazily on first request and reused after that; it is a live view of mItems, not a
     * copy.
     */
    private List<T> mUnmodifiableItems;

    public ListAdapter() {
        super();
    }

    public ListAdapter(Presenter presenter) {
        super(presenter);
    }

    public ListAdapter(PresenterSelector presenterSelector) {
        super(presenterSelector);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get(int position) {
        return mItems.get(position);
    }

    public int indexOf(T item) {
        return mItems.indexOf(item);
    }

    /**
     * Adds an item to the adapter.
     *
     * @param item The item to be inserted.
     */
    public void add(T item) { add(mItems.size(), item); }

    /**
     * Adds an item to the adapter at the specified position.
     *
     * @param position Index in the adapter at which the item will be inserted, in
     *     [0, size() - 1].
     * @param item The item to be inserted.
     */
    public void add(int position, T item) {
        // Inserts before the existing item at position, so position equal to size() appends.
        mItems.add(position, item);
        notifyItemRangeInserted(position, 1);
    }

    /**
     * Adds items to the adapter at the specified start position.
     *
     * @param position Index in the adapter at which the items will be inserted, in
     *     [0, size() - 1].
     * @param items A List of items which will be inserted.
     */
    public void addAll(int position, Collection items) {
        int itemCount = items.size();
        // An empty collection returns without notifying observers.
        if (itemCount == 0) {
            return;
        }
        mItems.addAll(position, items);
        notifyItemRangeInserted(position, itemCount);
    }

    /**
     * Removes an item from the adapter.
     *
     * @param item The item to be removed.
     * @return True if the item was removed, false if the adapter was not modified
     *     as a result of the call.
     */
    public boolean remove(T item) {
        int index = mItems.indexOf(item);
        boolean removed = index >= 0;
        if (removed) {
            mItems.remove(index);
            notifyItemRangeRemoved(index, 1);
        }
        return removed;
    }

    public void replace(int position, T item) {
        mItems.set(position, item);
        notifyItemRangeChanged(position, 1);
    }

    /**
     * Removes items from the adapter starting at the specified position for a
     * given number of items.
     *
     * @param position The start position of items to be removed.
     * @param itemCount The number of items to be removed.
     * @return int The number of items removed, 0 if no items were removed.
     */
    public int removeItems(int position, int itemCount) {
        // Clamps the count to the items left after position; a position at or past the end gives
        // zero and no notification.
        itemCount = Math.min(itemCount, mItems.size() - position);
        if (itemCount <= 0) {
            return 0;
        }
        for (int i = 0; i < itemCount; i++) {
            // Removes at the same index each time because later items shift down after each
            // removal.
            mItems.remove(position);
        }
        notifyItemRangeRemoved(position, itemCount);
        return itemCount;
    }

    /**
     * Removes all items from the adapter.
     */
    public void clear() {
        int size = mItems.size();
        if (size == 0) {
            return;
        }
        mItems.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Returns an unmodifiable list view of the ListAdapter.
     *
     * @return A {@link java.util.List} instance backed by this adapter.
     */
    public <E extends T> List<T> unmodifiableList() {
        // The same view object is returned on every call.
        if (mUnmodifiableItems == null) {
            mUnmodifiableItems = Collections.unmodifiableList(mItems);
        }
        return mUnmodifiableItems;
    }

    /**
     * Sets the list of items which the ListAdapter will encapsulate and notifies
     * observers of the differences via the notify*Range() methods.
     *
     * @param items The list of items to encapsulate.
     * @param sameItemComparator Used for determining whether two items represent the
     *                           same object.
     * @param sameContentComparator Used for determining whether two items represent
     *                              the same content.
     */
    public void setItems(List<T> items,
                         final Comparator<T> sameItemComparator,
                         final Comparator<T> sameContentComparator) {

        if (DEBUG) {
            Log.e(TAG, "new items: " + items);
            Log.e(TAG, "old items: " + mItems);
        }
        // The diff reads mItems as the old list, so it must run before mItems is replaced below.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return mItems.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // A comparator result of zero means the same item; other values all count as
                // different.
                return sameItemComparator.compare(mItems.get(oldItemPosition),
                        items.get(newItemPosition)) == 0;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return sameContentComparator.compare(mItems.get(oldItemPosition),
                        items.get(newItemPosition)) == 0;
            }
        });

        // The list is swapped in before dispatch so observers notified below already see the new
        // contents.
        mItems.clear();
        mItems.addAll(items);
        diffResult.dispatchUpdatesTo(new ListUpdateCallback(){

            @Override
            public void onInserted(int position, int count) {
                if (DEBUG) Log.e(TAG, "onInserted: ");
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                if (DEBUG) Log.e(TAG, "onRemoed: ");
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                if (DEBUG) Log.e(TAG, "onMoved: ");
                // Moves are reported as a change of the affected range.
                notifyItemRangeChanged(Math.min(fromPosition, toPosition),
                        Math.abs(toPosition - fromPosition) + 1);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                if (DEBUG) Log.e(TAG, "onChanged: ");
                notifyItemRangeChanged(position, count);
            }
        });
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        ListAdapter<?> that = (ListAdapter<?>) other;

        // Two adapters are equal when they hold equal item lists; presenters are not compared.
        return mItems != null ?
                mItems.equals(that.mItems) :
                that.mItems == null;
    }


    @Override
    public int hashCode() {
        return mItems != null ? mItems.hashCode() : 0;
    }

    @Override
    public boolean isImmediateNotifySupported() {
        // Observers are notified synchronously on each change.
        return true;
    }
}
