/*
 * Text view that swaps in a font from assets when it is constructed. It uses AWSOME_BOLD when the
 * current typeface is bold and AWSOME otherwise.
 */
package ir.fensadex.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

public class AwsomeTextCell extends AppCompatTextView {
    public AwsomeTextCell(Context context) {
        super(context);
        setCustomFont();
    }

    /**
     * Only the constructor used for XML inflation also centers the text.
     */
    public AwsomeTextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont();
        this.setGravity(Gravity.CENTER);
    }


    private void setCustomFont() {
        // A null typeface falls through to the regular AWSOME font.
        if (this.getTypeface() != null && this.getTypeface().getStyle() == Typeface.BOLD) {
            this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), Common.FontsAddress.AWSOME_BOLD));
        } else {
            this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), Common.FontsAddress.AWSOME));
        }
    }
}
