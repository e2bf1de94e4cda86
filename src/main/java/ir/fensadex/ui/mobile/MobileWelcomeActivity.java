/*
 * Sets the welcome layout, then at once starts MainActivity and calls finish(), so going back from
 * MainActivity does not return to this screen.
 */
package ir.fensadex.ui.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ir.fensadex.R;
import ir.fensadex.ui.main.MainActivity;

public class MobileWelcomeActivity extends Activity
{

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_welcome);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

}
