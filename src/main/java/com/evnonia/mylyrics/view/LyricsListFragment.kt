/*
 * Shows the saved lyrics as a list, opens the add, detail and settings screens, and lets the
 * action bar's search swap in a filtered list. showLyrics alone decides which LiveData feeds the
 * adapter. shownLyrics records that choice, so the next call can drop the old observer and
 * DragCallback can allow drags only while the whole list shows. draggedLyrics carries the
 * reordered rows from onMove to clearView, which writes the changed order numbers through the view
 * model.
 */
package com.evnonia.mylyrics.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.evnonia.mylyrics.LyricsApplication
import com.evnonia.mylyrics.R
import com.evnonia.mylyrics.databinding.FragmentLyricsListBinding
import com.evnonia.mylyrics.model.Lyrics
import com.evnonia.mylyrics.viewmodel.LyricsViewModel
import com.evnonia.mylyrics.viewmodel.LyricsViewModelFactory

/**
 * Home screen: the saved lyrics by order number, searchable by song and reordered by dragging.
 */
class LyricsListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that span, which is
     * why the search listener checks _binding itself.
     */
    private var _binding: FragmentLyricsListBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the same instance and its allLyrics survive this fragment's view
     * being rebuilt; the factory takes the DAO from the application's database.
     */
    private val viewModel: LyricsViewModel by activityViewModels {
        LyricsViewModelFactory(
            (activity?.application as LyricsApplication).database.lyricsDao()
        )
    }

    private lateinit var adapter: LyricsListAdapter

    /**
     * The list being shown: allLyrics, or the result of a search.
     */
    private var shownLyrics: LiveData<List<Lyrics>>? = null

    /**
     * The rows as a drag leaves them, saved when the drag ends.
     */
    private var draggedLyrics: MutableList<Lyrics>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the search and settings
        // items are missing.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLyricsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = LyricsListAdapter { lyrics ->
            val action =
                LyricsListFragmentDirections.actionLyricsListFragmentToDetailLyricsFragment(lyrics.id)
            findNavController().navigate(action)
        }
        binding.recyclerView.adapter = adapter
        // ItemTouchHelper adds itself to the RecyclerView as an item decoration and routes drags
        // to DragCallback.
        ItemTouchHelper(DragCallback()).attachToRecyclerView(binding.recyclerView)
        // Each new view starts on the whole list, whatever search was open before.
        showLyrics(viewModel.allLyrics)

        binding.fabAdd.setOnClickListener {
            val action = LyricsListFragmentDirections
                .actionLyricsListFragmentToAddLyricsFragment(getString(R.string.add_lyrics))
            findNavController().navigate(action)
        }
    }

    /**
     * Shows [lyrics] in place of the list shown before; an empty search shows no_results, an
     * empty list the empty text and image.
     */
    private fun showLyrics(lyrics: LiveData<List<Lyrics>>) {
        // Only one source is observed at a time; without this, an earlier search could keep
        // overwriting the list with its own rows.
        shownLyrics?.removeObservers(viewLifecycleOwner)
        shownLyrics = lyrics
        // Identity, not equality: any LiveData other than the allLyrics instance counts as a
        // search, even one that holds every row.
        val searching = lyrics !== viewModel.allLyrics
        lyrics.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            binding.apply {
                // A non-empty list shows only the RecyclerView, an empty whole list shows the
                // empty text and image, and an empty search shows only no_results, so a search for
                // zzz never suggests the library is empty.
                recyclerView.isVisible = list.isNotEmpty()
                empty.isVisible = list.isEmpty() && !searching
                emptyImg.isVisible = list.isEmpty() && !searching
                noResults.isVisible = list.isEmpty() && searching
            }
        }
    }

    /**
     * Moves rows up and down while the whole list shows; when a drag ends, each row whose order
     * number no longer matches its place (first row 1) is saved with its new place.
     */
    private inner class DragCallback :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        /**
         * Returning 0 turns dragging off while a search result is shown, since places in a
         * filtered list do not match places in the whole list.
         */
        override fun getDragDirs(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int = if (shownLyrics === viewModel.allLyrics) super.getDragDirs(recyclerView, viewHolder) else 0

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The first move of a drag copies the adapter's rows; later moves of the same drag
            // keep editing that copy until clearView drops it.
            val lyrics = draggedLyrics ?: adapter.currentList.toMutableList()
            // Removing at the dragged position and inserting at the target shifts the rows between
            // them by one: A,B,C with A moved to position 2 becomes B,C,A.
            lyrics.add(target.bindingAdapterPosition, lyrics.removeAt(viewHolder.bindingAdapterPosition))
            draggedLyrics = lyrics
            // A fresh copy is submitted so the adapter never holds the list that the next move
            // changes; nothing is written to the database yet.
            adapter.submitList(lyrics.toList())
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Places count from 1, and only rows whose number differs from their new place are
            // updated. After A is dragged past B and C, B goes from 2 to 1, C from 3 to 2 and A
            // from 1 to 3. A drag with no move leaves draggedLyrics null and saves nothing.
            draggedLyrics?.forEachIndexed { index, lyrics ->
                if (lyrics.orderNumber != index + 1) viewModel.updateOrderLyrics(lyrics, index + 1)
            }
            // Clearing it makes the next drag start again from the adapter's current list.
            draggedLyrics = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_lyrics_list, menu)
        // Closing the search clears its text, which shows the whole list again.
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Leaving the screen closes the search after this view is gone.
                if (_binding == null) return true
                // An emptied query returns to the allLyrics instance itself, which turns dragging
                // back on; any other text asks the view model for a song search.
                showLyrics(
                    if (newText.isEmpty()) viewModel.allLyrics
                    else viewModel.retrieveLyricsBySong(newText)
                )
                return true
            }
        })
    }

    /**
     * The settings screen is given the settings string, which the tests read back as its title;
     * other items fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.settings -> {
            val action = LyricsListFragmentDirections
                .actionLyricsListFragmentToSettingsFragment(getString(R.string.settings))
            findNavController().navigate(action)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The banner container shows only once an ad has loaded and is hidden when loading fails, so a
     * no-fill leaves no blank space.
     */
    private fun initializeAds() {
        MobileAds.initialize(requireActivity())
        binding.apply {
            adViewBanner.loadAd(AdRequest.Builder().build())
            adViewBanner.adListener = object : AdListener() {
                override fun onAdLoaded() { containerAdsBanner.visibility = View.VISIBLE }
                override fun onAdFailedToLoad(adError: LoadAdError) { containerAdsBanner.visibility = View.GONE }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initializeAds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view starts fresh in showLyrics; observers tied to the destroyed view's
        // lifecycle are dropped by LiveData on their own.
        shownLyrics = null
        _binding = null
    }
}
