package ir.fensadex.ui.playback;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import ir.fensadex.ApplicationLoader;

/**
 * Activity for video playback that loads PlayerFragment
 */
public class PlaybackActivity extends FragmentActivity
{

	PlayerFragment playbackVideoFragment;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Stored in a static field so other code can reach the foreground activity; it holds a
		// reference to this activity.
		ApplicationLoader.currentActivity = this;

		// On restore the fragment manager recreates the fragment itself, so a second one must not
		// be added; the field is then taken from the restored fragment.
		if (savedInstanceState == null)
		{
			Bundle args = new Bundle();
			// getExtras() must not be null here, so this activity has to be started with at least
			// one extra.
			if (getIntent().getExtras().containsKey("last_second"))
				args.putString("last_second", getIntent().getExtras().getString("last_second"));
			if (getIntent().getExtras().containsKey("movie_id"))
				args.putString("movie_id", getIntent().getExtras().getString("movie_id"));
			if (getIntent().getExtras().containsKey("trailer_link"))
				args.putString("trailer_link", getIntent().getExtras().getString("trailer_link"));
			playbackVideoFragment = new PlayerFragment();
			playbackVideoFragment.setArguments(args);
			// android.R.id.content is the root content view, so the fragment fills the screen
			// without a layout of its own.
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content, playbackVideoFragment).commit();
		}
		else
		{
			playbackVideoFragment = (PlayerFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// the fragment field is null if no fragment was found after a restore from saved state
		if (event.getAction() == KeyEvent.ACTION_DOWN && playbackVideoFragment != null)
		{
			playbackVideoFragment.onKeyPressed(keyCode);
		}

		// The key still goes to the default handling after the fragment sees it, so Back still
		// finishes the activity.
		return super.onKeyDown(keyCode, event);

	}
}
