/*
 * Looks up the element at an adapter position for BaseHolder.
 */
package ir.fensadex.ui.playback;

public interface HasItem<E>
{
	public E getItem(int position);
}
