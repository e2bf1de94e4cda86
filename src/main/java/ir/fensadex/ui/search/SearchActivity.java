/*
 * Hosts the search fragment declared in the search layout and connects it to speech input, back
 * handling and D-pad focus. Voice search starts the fragment's recognizer intent for a result, and
 * a successful result is handed back to the fragment as a submitted query. Back and D-pad up both
 * steer focus to the fragment's search bar.
 */
package ir.fensadex.ui.search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v17.leanback.widget.SpeechRecognitionCallback;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import ir.fensadex.R;

public class SearchActivity extends FragmentActivity {
    public SearchFragment mFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search);
        // The fragment comes from the layout, so it exists once setContentView returns and is
        // never null afterwards.
        mFragment = (SearchFragment)
                getSupportFragmentManager().findFragmentById(R.id.search_fragment);

        SpeechRecognitionCallback speechRecognitionCallback = new SpeechRecognitionCallback() {
            @Override
            public void recognizeSpeech() {
                try {
                    // Request code 1 is not checked when the result arrives; if no recognizer
                    // activity exists, the exception is caught and nothing happens.
                    startActivityForResult(mFragment.getRecognizerIntent(), 1);
                } catch (ActivityNotFoundException e) {
                }
            }
        };
        mFragment.setSpeechRecognitionCallback(speechRecognitionCallback);

        int color = getResources().getColor(R.color.md_blue_grey_700);
        getWindow().getDecorView().setBackgroundColor(color);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed recognition leaves the query untouched.
        if (resultCode == Activity.RESULT_OK) {
            mFragment.setSearchQuery(data, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only leaves the screen when the search bar already has focus; otherwise the first
        // press just moves focus to the bar.
        if (mFragment.isSearchBarFocused()) {
            super.onBackPressed();
        }
        mFragment.focusOnSearch();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Focus moves to the search bar, and the key event still reaches the default handling.
        if(keyCode == KeyEvent.KEYCODE_DPAD_UP){
            mFragment.focusOnSearch();
        }
        return super.onKeyDown(keyCode, event);
    }

}
