/*
 * Raw-typed BaseHolder with no callback, so its clicks do nothing.
 */
package ir.fensadex.ui.playback;

import android.view.View;

public class LoadingHolder extends BaseHolder
{
	public LoadingHolder(View itemView)
	{
		super(itemView);
	}
}
