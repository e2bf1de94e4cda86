/*
 * Declares read-write settings properties that a storage class implements.
 */
package app.prefs

interface PreferencesHelper {
    var phoneNumber: String?
    var vpnStatus: String?
    var userToken: String?
    var glideCached: Long
    var userId: Long
    var playerFontPosition: Int
}
