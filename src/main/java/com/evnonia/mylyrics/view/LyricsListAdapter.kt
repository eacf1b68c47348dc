package com.evnonia.mylyrics.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evnonia.mylyrics.R
import com.evnonia.mylyrics.databinding.ItemListLyricsBinding
import com.evnonia.mylyrics.model.Lyrics

/**
 * Uses [ListAdapter] to improves the presentation of a list
 *
 * @property onItemClicked Called with the lyrics item that was clicked
 */
class LyricsListAdapter(
    private val onItemClicked: (Lyrics) -> Unit
) : ListAdapter<Lyrics, LyricsListAdapter.LyricsViewHolder>(DiffCallback) {

    inner class LyricsViewHolder(private var binding: ItemListLyricsBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(lyrics: Lyrics) {
            binding.apply {
                this.song.setText(lyrics.song)
                this.artist.setText(lyrics.artist)
                this.album.setText(lyrics.album)
                // The order number goes into the R.string.order format as text, so an orderNumber
                // of 3 fills that format with "3".
                val number = itemView.context.getString(
                    R.string.order, lyrics.orderNumber.toString()
                )
                this.numberOrder.setText(number)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LyricsViewHolder {
        // The parent is passed so the item root gets its layout params, but attachToRoot is false
        // because RecyclerView adds the view itself.
        val binding = ItemListLyricsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LyricsViewHolder(binding)
    }


    override fun onBindViewHolder(holder: LyricsViewHolder, position: Int) {
        val lyrics = getItem(position)
        // The listener is set again on every bind so that a recycled view reports the item it
        // currently shows, not the one it first held.
        holder.itemView.setOnClickListener {
            onItemClicked(lyrics)
        }
        holder.bind(lyrics)
    }

    /** The list ID is checked to see if they have been modified and
     * so the list can be refreshed with the new data
     **/
    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<Lyrics>() {
            override fun areItemsTheSame(oldItem: Lyrics, newItem: Lyrics): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Lyrics, newItem: Lyrics): Boolean {
                return oldItem == newItem
            }
        }
    }
}
