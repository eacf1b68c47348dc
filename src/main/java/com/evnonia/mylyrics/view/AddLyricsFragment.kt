package com.evnonia.mylyrics.view

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import com.evnonia.mylyrics.LyricsApplication
import com.evnonia.mylyrics.R
import com.evnonia.mylyrics.databinding.FragmentAddLyricsBinding
import com.evnonia.mylyrics.model.Lyrics
import com.evnonia.mylyrics.viewmodel.LyricsViewModel
import com.evnonia.mylyrics.viewmodel.LyricsViewModelFactory

class AddLyricsFragment : Fragment() {

    /**
     * Only valid between onCreateView and onDestroyView; reading binding outside that window
     * throws because _binding is null.
     */
    private var _binding: FragmentAddLyricsBinding? = null
    private val binding get() = _binding!!

    private val navigationArgs: DetailLyricsFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model and
     * its DAO.
     */
    private val viewModel: LyricsViewModel by activityViewModels {
        LyricsViewModelFactory(
            (activity?.application as LyricsApplication).database.lyricsDao()
        )
    }

    /*
    Global instance of the Lyric - lateinit because only initialized when certain conditions are met.
    Global instance of the Interstitial Ad.
     */
    lateinit var lyrics: Lyrics
    /**
     * Stays null until a load succeeds. showAdInterstitial skips showing while it is null.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAddLyricsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A lyricsId greater than 0 selects edit mode. Zero or a negative value selects add mode.
        val id = navigationArgs.lyricsId
        /* CASE A
        If the item to be added contain a valid id: id > 0, then define the functions
        to be performed (through the bind method) once it has been selected and the button Save is clicked.
        Interaction with the Database is performed in viewModel: retrieveItemLyrics()
         */
        if (id > 0) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so bind
            // never touches a cleared binding. Until the first emission, Save has no click
            // listener.
            viewModel.retrieveItemLyrics(id).observe(this.viewLifecycleOwner) { selectedLyric ->
                lyrics = selectedLyric
                // Every emission refills the fields, which overwrites anything the user has typed.
                bind(lyrics)
            }
        } else {
            /* CASE B
            If the id of the item is not greater than 0 show: Add Lyric View and when the button Save is clicked,
            call addNewLyric() method to save the new lyric in the database.
             */
            binding.buttonSave.setOnClickListener {
                addNewLyrics()
            }
        }

        // Cancel also shows the interstitial, if one is loaded, before returning to the list.
        binding.buttonCancel.setOnClickListener {
            showAdInterstitial()
            val action = AddLyricsFragmentDirections.actionAddLyricsFragmentToLyricsListFragment()
            findNavController().navigate(action)
        }

        setUpSearchWeb()
    }

    /*
    A - bind(): if User selects a lyric:
    The bind method along with changes in values, redefines the Button Save, to call a new method
    updateItemLyrics() to perform an UPDATE in the database.
     */
    private fun bind(lyrics: Lyrics) {
        // The order field is an Int, so it is turned into text before being shown.
        binding.apply {
            fieldSong.setText(lyrics.song, TextView.BufferType.SPANNABLE)
            fieldArtist.setText(lyrics.artist, TextView.BufferType.SPANNABLE)
            fieldAlbum.setText(lyrics.album, TextView.BufferType.SPANNABLE)
            fieldLyrics.setText(lyrics.lyrics, TextView.BufferType.SPANNABLE)
            fieldOrder.setText(lyrics.orderNumber.toString(), TextView.BufferType.SPANNABLE)
            buttonSave.text = getString(R.string.update)
            // This replaces any earlier Save listener, so Save performs an update rather than an
            // insert.
            buttonSave.setOnClickListener {
                updateItemLyrics()
            }
        }
    }

    /**
     * Add a new a new lyrics to the lyrics database.
     * Invokes the addNewLyrics() function passing the values captured.
     * Navigate to LyricsListFragment.
     */
    private fun addNewLyrics() {
        // If validation fails, nothing is saved and the fragment stays open with the field errors
        // shown.
        if (isEntryValid()) {
            viewModel.addNewLyrics(
                songName = binding.fieldSong.text.toString(),
                artistName = if (binding.fieldArtist.text.toString().isBlank()) {
                    getString(R.string.unknown_artist)
                } else binding.fieldArtist.text.toString(),
                albumName = if (binding.fieldAlbum.text.toString().isBlank()) {
                    getString(R.string.unknown)
                } else {
                    binding.fieldAlbum.text.toString()
                },
                binding.fieldLyrics.text.toString(),
                orderNumber = if (binding.fieldOrder.text.toString().isBlank()) {
                    "0"
                } else {
                    binding.fieldOrder.text.toString()
                }.toInt()
            )
            showAdInterstitial()
            val action = AddLyricsFragmentDirections.actionAddLyricsFragmentToLyricsListFragment()
            findNavController().navigate(action)
        }
    }

    /*
    B - updateItemLyrics()  Updates an existing Lyric in the database.
    Invokes the updateItemLyrics() function passing the values captured.
    Navigate to LyricsListFragment.
     */
    private fun updateItemLyrics() {
        if (isEntryValid()) {
            // The id comes from the navigation arguments, not from the observed lyrics, so an
            // update works even before the observer fires.
            viewModel.updateItemLyrics(
                this.navigationArgs.lyricsId,
                this.binding.fieldSong.text.toString(),
                if (binding.fieldArtist.text.toString().isBlank()) {
                    getString(R.string.unknown_artist)
                } else binding.fieldArtist.text.toString(),
                if (binding.fieldAlbum.text.toString().isBlank()) {
                    getString(R.string.unknown)
                } else binding.fieldAlbum.text.toString(),
                binding.fieldLyrics.text.toString(),
                if (binding.fieldOrder.text.toString().isBlank()) {
                    "0"
                } else {
                    binding.fieldOrder.text.toString()
                }.toInt()
            )
            showAdInterstitial()
            val action = AddLyricsFragmentDirections.actionAddLyricsFragmentToLyricsListFragment()
            findNavController().navigate(action)
        }
    }

    /**
     * Validates input for song and lyrics fields
     * Returns false if a required field is not valid
     */
    private fun isEntryValid(): Boolean {
        val fieldSongData = binding.fieldSong.text.toString()
        val fieldLyricsData = binding.fieldLyrics.text.toString()

        // Both layouts get or lose the error together, because the view model returns one result
        // for the pair of fields.
        return if (viewModel.isEntryValid(fieldSongData, fieldLyricsData)) {
            binding.apply {
                tilSong.error = null
                tilLyrics.error = null
            }
            true
        } else {
            binding.apply {
                tilSong.error = getString(R.string.field_required)
                tilLyrics.error = getString(R.string.field_required)
            }
            false
        }
    }

    /**
     *  Set Description on the Search Item to be displayed when LongClick is performed on the Item SearchWeb
     *  Set up the onClickListener and OnLongClickListener on the SearchWeb Item.
     */
    private fun setUpSearchWeb() {
        binding.searchWeb.setOnClickListener {
            if (binding.fieldSong.text.toString().isBlank()) {
                binding.tilSong.error = getString(R.string.empty_field)
            } else {
                // Clicking search clears the song error even if the save validation set it.
                binding.tilSong.error = null // remove error validation on click of Search Web
                chromeCustomTab(binding.fieldSong.text.toString())
            }
        }
        // Returning true consumes the long click, so the normal click does not also open a search.
        binding.searchWeb.setOnLongClickListener {
            Snackbar.make(
                requireActivity().findViewById<View>(R.id.searchWeb)!!,
                getString(R.string.search_on_web),
                Snackbar.LENGTH_SHORT
            ).show()
            true
        }
    }

    /**
     * chromeCustomTab(lyricsSearch: String) uses a Custom Tab to perform the search for the Song Name provided.
     * @param lyricsSearch is the value of the song provided by the user
     */
    @Suppress("DEPRECATION")
    private fun chromeCustomTab(lyricsSearch: String) {
        val closeIcon =
            BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back)
        val builder = CustomTabsIntent.Builder()
            .setShareState(CustomTabsIntent.SHARE_STATE_ON) // Sharing option
            .setShowTitle(true) // Show website url and title
            .setCloseButtonIcon(closeIcon) // Set "close button" toolbar icon
            .setToolbarColor(
                resources.getColor(
                    R.color.primaryColor
                )
            )
            .setStartAnimations(
                requireContext(),
                R.anim.slide_in,
                R.anim.slide_out
            )
            .setExitAnimations(
                requireContext(),
                R.anim.slide_in,
                R.anim.slide_out
            )
            .build()

        // The song text is encoded, so characters such as '&', '#' or '?' stay part of the query.
        val url = getString(R.string.uri_https) + getString(R.string.search_lyrics_google) +
                Uri.encode(lyricsSearch) + getString(R.string.search_lyrics_suffix)
        builder.launchUrl(requireContext(), Uri.parse(url))
    }

/* #################################################################################################
 * ADMOB SECTION: Interstitial Ads
 * #################################################################################################
 */

    private fun initializeAdInterstitial() {
        // Runs on every resume. Each call requests a new interstitial.
        MobileAds.initialize(requireActivity()) {}
        loadAdInterstitial()
    }

    private fun loadAdInterstitial() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireActivity(),
            getString(R.string.admob_interstitial_main),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A failed load leaves no ad, so the next show call is skipped.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    // This is assigned asynchronously. An ad becomes available only if the load
                    // finishes before a show call.
                    mInterstitialAd = interstitialAd
                }
            }
        )
    }

    private fun showAdInterstitial() {
        if (mInterstitialAd != null) {
            // Shown on the activity, so it can overlap the navigation that follows.
            mInterstitialAd?.show(requireActivity())
        } else {
            mInterstitialAd = null
        }
    }

    /**
     * The ad is reloaded every time the fragment resumes, including after returning from a Custom
     * Tab.
     */
    override fun onResume() {
        super.onResume()
        /** Call initializeAdInterstitial() to reload ad on every return */
        initializeAdInterstitial()
    }

    /*
       onDestroyView(): Fragment lifecycle. Hides the soft keyboard and specifies 'binding' instance to null.
       So that, it can be garbage collected properly when it is no longer used.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard while the activity is still reachable. If nothing has focus, the
        // token is null.
        val inputMethodManager: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            requireActivity().currentFocus?.windowToken,
            0
        )
        // Releases the view hierarchy. The fragment can outlive its view on the back stack.
        _binding = null
    }

}
