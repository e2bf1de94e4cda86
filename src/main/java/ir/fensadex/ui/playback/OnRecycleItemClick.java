/*
 * Callback that receives a clicked item and its view from BaseHolder.
 */
package ir.fensadex.ui.playback;

import android.view.View;

public interface OnRecycleItemClick<T>
{
	public void onClick(T item, View view);
}
