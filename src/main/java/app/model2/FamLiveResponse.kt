/*
 * Title and LiveItem list; with no annotations, the property names serve as JSON keys.
 */
package app.model2

data class FamLiveResponse(

        var title: String? = null,
        var items: MutableList<LiveItem>? = null

)
