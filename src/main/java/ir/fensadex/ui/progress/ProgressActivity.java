/*
 * Shows a progress screen by placing a ProgressFragment over the whole window on first creation
 * and records itself as the current activity whenever it resumes.
 */
package ir.fensadex.ui.progress;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import ir.fensadex.ApplicationLoader;

public class ProgressActivity  extends FragmentActivity {

    ProgressFragment loginFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment, so loginFragment stays null
        // in that case.
        if (savedInstanceState == null) {
             loginFragment = new ProgressFragment();
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                    loginFragment).commit();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLoader.currentActivity = this;
    }
}
