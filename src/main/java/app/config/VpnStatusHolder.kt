/*
 * Holds one shared UserInfo as the VPN status, null until assigned.
 */
package app.config

import app.model2.UserInfo

object VpnStatusHolder {
    var vpnStatus: UserInfo? = null
}
