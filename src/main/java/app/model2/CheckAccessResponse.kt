/*
 * Reports whether access is granted, alongside an extra payload of type CheckAccessExtra.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class CheckAccessResponse( @SerializedName("has_access") var hasAccess: Boolean? = null, var extra: CheckAccessExtra )
