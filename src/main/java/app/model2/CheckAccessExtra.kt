package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Extra facts of an access check: when the bought access ends, as the server formats it.
 */
data class CheckAccessExtra(
    @SerializedName("expire_time") val expireTime: String? = null
)
