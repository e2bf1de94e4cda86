/*
 * Hosts the details screen by inflating its layout; SHARED_ELEMENT_NAME is the transition name
 * that cards animating into this screen use.
 */
package ir.fensadex.ui.detail;

import android.app.Activity;
import android.os.Bundle;

import ir.fensadex.R;

public class DetailsActivity extends Activity {
    public static final String SHARED_ELEMENT_NAME = "hero";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details);


    }




}
