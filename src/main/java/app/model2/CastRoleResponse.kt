package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both name strings may be null; callers must handle a missing translation.
 */
data class CastRoleResponse( @c_2("en") val en: String? = null, @c_2("fa") val fa: String? = null, @c_2("id") val id: Int? = null )
