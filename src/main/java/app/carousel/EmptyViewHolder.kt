/*
 * A row holder that binds nothing and wraps the given view as is.
 */
package app.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(parent: View): RecyclerView.ViewHolder(parent)
