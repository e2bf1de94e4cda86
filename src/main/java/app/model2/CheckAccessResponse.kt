package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * The extra field has no default, so every construction must supply one.
 */
data class CheckAccessResponse( @c_2("has_access") var hasAccess: Boolean? = null, var extra: CheckAccessExtra )
