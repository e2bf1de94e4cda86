/*
 * Text view that replaces its typeface with a font from assets when it is constructed, using
 * VAZIR_BOLD for a bold typeface and VAZIR otherwise.
 */
package ir.fensadex.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

public class TextviewCell extends AppCompatTextView {
    public TextviewCell(Context context) {
        super(context);
        setCustomFont();
    }

    /**
     * Only the constructor used for XML inflation also centers the text.
     */
    public TextviewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont();
        this.setGravity(Gravity.CENTER);
    }

    private void setCustomFont() {
        // Unlike AwsomeTextCell, a null typeface leaves the font as it is.
        if (this.getTypeface() == null) {
            return;
        }

        if (this.getTypeface().getStyle() == Typeface.BOLD) {
            this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), Common.FontsAddress.VAZIR_BOLD));
        } else {
            this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), Common.FontsAddress.VAZIR));
        }
    }

}
