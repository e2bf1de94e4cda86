/*
 * Exposes the generated styleable array and its indices as Kotlin properties for code that reads
 * LoginButton attributes.
 */
package app.result

import ir.fensadex.R

/**
 * The attributes of the SSO LoginButton: the styleable R.styleable.LoginButton and the index of
 * each of its entries in the TypedArray it gives.
 */
object LoginButtonAttrs {
    val LoginButton: IntArray = R.styleable.LoginButton
    /**
     * Each index is a position in the TypedArray obtained with the LoginButton array, not a
     * resource id.
     */
    val buttonWidth: Int = R.styleable.LoginButton_buttonWidth
    val buttonHeight: Int = R.styleable.LoginButton_buttonHeight
    val imageWidth: Int = R.styleable.LoginButton_imageWidth
    val imageHeight: Int = R.styleable.LoginButton_imageHeight
    val font: Int = R.styleable.LoginButton_font
    val textSize: Int = R.styleable.LoginButton_textSize
}
