/*
 * RecyclerView holder that makes itself the click listener of its item view. On a click it looks
 * up the item at its current layout position through a HasItem source and passes that item, with
 * the view, to an OnRecycleItemClick callback.
 */
package ir.fensadex.ui.playback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseHolder<E> extends RecyclerView.ViewHolder implements View.OnClickListener
{

	public BaseHolder(View itemView)
	{
		super(itemView);
		itemView.setOnClickListener(this);
	}

	public BaseHolder(View itemView, OnRecycleItemClick<E> onRecycleItemClick)
	{
		super(itemView);
		this.onRecycleItemClick = onRecycleItemClick;
		itemView.setOnClickListener(this);
	}

	private OnRecycleItemClick<E> onRecycleItemClick;
	private HasItem<E>            hasItem;

	public void setHasItem(HasItem<E> hasItem)
	{
		this.hasItem = hasItem;
	}

	@Override
	public void onClick(View v)
	{
		// setHasItem must have been called before this point when a callback is set, and always
		// before getCurrent.
		if (onRecycleItemClick != null)
			onRecycleItemClick.onClick(hasItem.getItem(getLayoutPosition()), v);
	}

    public E getCurrent() {
        return hasItem.getItem(getLayoutPosition());
    }
}
