/*
 * Shows intimacy-ranking entries in a RecyclerView, one inflated row per item, with the rank
 * number taken from the row position. setList replaces the held items and redraws every row, and
 * row taps go to the replaceable onItemListener.
 */
package app.chat.adapter

import com.solranor.aichat.utils.ImageLoader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.solranor.aichat.R
import com.solranor.aichat.model.IntimacyRankItemBean

/**
 * The intimacy ranking's rows: rank, avatar, name and intimacy. afterTopThree true means the rows follow the top
 * three shown above the list (ranks start at 4), false that the list holds every rank (from 1).
 */
class IntimacyRankAdapter : RecyclerView.Adapter<IntimacyRankAdapter.RankHolder>() {
    /**
     * The default does nothing, so taps are ignored until a caller assigns a callback.
     */
    var onItemListener: (IntimacyRankItemBean?, Int) -> Unit = { _, _ -> }
    var afterTopThree = false
    private val items = ArrayList<IntimacyRankItemBean>()

    /**
     * The items are copied into the adapter's own list, and null leaves it empty.
     */
    fun setList(list: List<IntimacyRankItemBean>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
        RankHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_intimacy_rank, parent, false))

    override fun onBindViewHolder(holder: RankHolder, position: Int) {
        val item = items[position]
        // For example, position 0 shows "4" when afterTopThree is true and "1" when it is false.
        // Rows already bound keep their numbers until they are rebound.
        holder.rankText.text = (position + if (afterTopThree) 4 else 1).toString()
        holder.nameText.text = item.name
        holder.intimacyText.text = item.intimacy.toString()
        ImageLoader.loadAvatar(holder.avatarImage, item.avatar)
        // The position is read when the tap happens, not when the row is bound. getOrNull passes
        // null for an out-of-range position such as NO_POSITION (-1).
        holder.itemView.setOnClickListener { onItemListener(items.getOrNull(holder.bindingAdapterPosition), holder.bindingAdapterPosition) }
    }

    class RankHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * If the layout lacks this id, !! throws when the holder is built.
         */
        val rankText: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.rankText)!!
        val avatarImage: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.avatarImage)!!
        val nameText: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.nameText)!!
        val intimacyText: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.intimacyText)!!
    }
}
