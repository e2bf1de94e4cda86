/*
 * Gson model of a user profile read from JSON, with each property bound to the snake_case key in
 * its annotation. Fields typed Any? take whatever JSON type arrives, such as a string, number, map
 * or null. Private fields are still filled by Gson and still count in equals, hashCode and
 * toString.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys stay
 * null.
 */
data class AuthUserResponse(

        @SerializedName("avatar")
        val avatar: String? = null,

        @SerializedName("birth_date")
        private val birth_date: Any? = null,

        @SerializedName("city")
        private val city: Any? = null,

        @SerializedName("config_subtitle")
        val configSubtitle: ConfigSubtitle? = null,

        @SerializedName("display_name")
        val display_name: String? = null,

        @SerializedName("email")
        private val email: Any? = null,

        @SerializedName("expiration_days")
        private val expiration_days: Int? = null,

        @SerializedName("firstname")
        private val firstname: Any? = null,

        @SerializedName("invitation_url")
        private val invitation_url: String? = null,

        @SerializedName("lastname")
        private val lastname: Any? = null,

        @SerializedName("mobile")
        val mobile: String? = null,

        @SerializedName("province")
        private val province: Any? = null,

        @SerializedName("user_id")
        private val userId: Long? = null
)
