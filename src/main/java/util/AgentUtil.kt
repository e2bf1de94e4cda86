/*
 * Percent-encodes with URLEncoder in UTF-8, turning spaces into plus signs.
 */
package util

import java.net.URLEncoder

object AgentUtil {
    /** The agent text encoded for use as a URL query value. */
    fun getAgent(agent: String): String {
        return URLEncoder.encode(agent, "UTF-8")
    }
}
