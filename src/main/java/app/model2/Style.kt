/*
 * Gson model holding one optional type string, null when absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Style(@SerializedName("type") val type: String? = null)
