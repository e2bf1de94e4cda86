/*
 * Custom frame layout that inflates the login button layout into itself and styles it from XML
 * attributes. init reads the styled attributes once. It applies width and height to the button and
 * its image, and an asset font and a pixel text size to the label. It then recycles the
 * TypedArray.
 */
package ir.zenvovel.sso.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.result.LoginButtonAttrs
import databinding.LoginButtonBinding

class LoginButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var binding = LoginButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // All the apply helpers read this one TypedArray, so recycle must come after the last of
        // them.
        val ta = context.obtainStyledAttributes(attributeSet, LoginButtonAttrs.LoginButton, defStyleAttr, 0)

        binding.netBoxButton.also {
            applyLayoutSize(ta, it, LoginButtonAttrs.buttonWidth, LoginButtonAttrs.buttonHeight)
        }

        binding.netboxButtonImage.also {
            applyLayoutSize(ta, it, LoginButtonAttrs.imageWidth, LoginButtonAttrs.imageHeight)
        }

        binding.netboxButtonText.also {
            applyTypeface(ta, it)
        }

        binding.netboxButtonText.also {
            applyTextSize(ta, it)
        }

        ta.recycle()
    }

    private fun applyTypeface(ta: TypedArray, textView: AppCompatTextView) {
        // The font attribute is a path inside assets; without it, the label keeps the typeface
        // from its layout.
        ta.getString(LoginButtonAttrs.font)?.let {
            textView.typeface = Typeface.createFromAsset(context.assets, it)
        }
    }

    private fun applyLayoutSize(ta: TypedArray, view: View, attrWidth: Int, attrHeight: Int) {
        // A missing attribute defaults to WRAP_CONTENT, and a value such as 48dp arrives already
        // converted to pixels.
        val width = ta.getLayoutDimension(attrWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val height = ta.getLayoutDimension(attrHeight, ViewGroup.LayoutParams.WRAP_CONTENT)

        val lp = view.layoutParams
        // Both match_parent spellings become MATCH_PARENT, and any other value, including
        // WRAP_CONTENT, is used as is.
        lp.width = if (width == -1 || width == ViewGroup.LayoutParams.MATCH_PARENT) ViewGroup.LayoutParams.MATCH_PARENT else width
        lp.height = if (height == -1 || height == ViewGroup.LayoutParams.MATCH_PARENT) ViewGroup.LayoutParams.MATCH_PARENT else height
        view.layoutParams = lp
    }

    private fun applyTextSize(ta: TypedArray, textView: AppCompatTextView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ta.getDimensionPixelSize(LoginButtonAttrs.textSize, 16).toFloat())
    }
}
