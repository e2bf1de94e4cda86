/*
 * Describes a subtitle font style; name defaults to a fixed non-empty label and selected to false,
 * while every other field is nullable.
 */
package app.model2

data class SubtitleFontType(

    val backgroundColor: String? =null,

        val border: String?=null,


    val color: String?=null,


    val id: Int?=null,

    var textColor: String?=null,
    var typeFace: String?=null,
    var backGroundTextColor: String?=null,
    var borderTextColor: String?=null,

    var name: String="فونت",
    var selected: Boolean = false


)
