/*
 * Holder whose setErrorText writes into the item view's textViewErrorMessage; if the layout lacks
 * that id, the call does nothing.
 */
package ir.fensadex.ui.playback;

import android.view.View;
import android.widget.TextView;

import ir.fensadex.R;

public class NoDataHolder extends BaseHolder
{
	public TextView errorTextView;

	public NoDataHolder(View itemView)
	{
		super(itemView);
		errorTextView = ((TextView) itemView.findViewById(R.id.textViewErrorMessage));
	}

	public void setErrorText(String text)
	{
		if (errorTextView != null)
		{
			errorTextView.setText(text);
		}

	}
}
