/*
 * Implements the settings interface over one private SharedPreferences file. Each getter reads the
 * stored value on every access. Each setter writes synchronously with commit, so the value is
 * saved before the setter returns.
 */
package app.prefs

import android.content.Context

class SharedPrefsStore(context: Context): PreferencesHelper {

    private val sharedPreference =
        context.getSharedPreferences("TMK_PREFERENCE", Context.MODE_PRIVATE)

    /**
     * A fresh editor is opened per setter, so every property write is its own separate commit.
     */
    private fun openEditor() = sharedPreference.edit()

    override var phoneNumber: String?
        get() = sharedPreference.getString("PHONE_NUMBER", null)
        set(value) {
            // Storing null removes the key, so the getter returns null again afterwards.
            openEditor().putString("PHONE_NUMBER", value).commit()
        }

    override var vpnStatus: String?
        get() = sharedPreference.getString("VPN_STATUS", null)
        set(value) {
            openEditor().putString("VPN_STATUS", value).commit()
        }

    override var userToken: String?
        get() = sharedPreference.getString("USER_TOKEN", null)
        set(value) {
            openEditor().putString("USER_TOKEN", value).commit()
        }

    /**
     * -1 is returned when nothing has been stored yet.
     */
    override var glideCached: Long
        get() = sharedPreference.getLong("GLIDE_CACHED", -1L)
        set(value) {
            openEditor().putLong("GLIDE_CACHED", value).commit()
        }

    override var playerFontPosition: Int
        get() = sharedPreference.getInt("PLAYER_FONT_POSITION", 0)
        set(value) {
            openEditor().putInt("PLAYER_FONT_POSITION", value).commit()
        }

    override var userId: Long
        get() = sharedPreference.getLong("USER_ID", -1L)
        set(value) {
            openEditor().putLong("USER_ID", value).commit()
        }

}
