/*
 * Converts each ASCII digit in the string to its Persian digit counterpart and leaves every other
 * character unchanged.
 */
package app.util

fun String.toPersianDigits(): String {
    var res = ""
    this.forEach {
        res += when (it) {
            '0' -> '۰'
            '1' -> '۱'
            '2' -> '۲'
            '3' -> '۳'
            '4' -> '۴'
            '5' -> '۵'
            '6' -> '۶'
            '7' -> '۷'
            '8' -> '۸'
            '9' -> '۹'
            else -> it
        }
    }
    return res
}
