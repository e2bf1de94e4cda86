/*
 * Shows text in upper case without changing the stored text. The locale is fixed when the object
 * is built, so a later change of configuration locale is not picked up.
 */
package ui.allcaps;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformationMethod implements TransformationMethod {
    private Locale mLocale;

    public AllCapsTransformationMethod(Context context) {
        this.mLocale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source != null) {
            // toString drops any spans. The locale decides the mapping; for example, under Turkish
            // rules "i" becomes "İ" rather than "I".
            return source.toString().toUpperCase(this.mLocale);
        }
        // Null source text stays null.
        return null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
