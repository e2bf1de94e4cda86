/*
 * Reads the shared connection status, substituting a fresh all-null UserInfo when none is stored.
 */
package app.session

import app.config.VpnStatusHolder
import app.model2.UserInfo

/**
 * The connection facts of this session, as the splash screen's check received them; empty until
 * that check answered.
 */
object UserSession {
    fun getUser(): UserInfo = VpnStatusHolder.vpnStatus ?: UserInfo()
}
