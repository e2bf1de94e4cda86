package app.model2

import ua.c_2

/**
 * The extra field has no default, so every construction must supply one.
 */
data class CheckAccessResponse( @c_2("has_access") var hasAccess: Boolean? = null, var extra: CheckAccessExtra )
