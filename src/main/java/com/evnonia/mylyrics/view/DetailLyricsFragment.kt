package com.evnonia.mylyrics.view

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evnonia.mylyrics.LyricsApplication
import com.evnonia.mylyrics.R
import com.evnonia.mylyrics.data.preferences.PreferencesProvider
import com.evnonia.mylyrics.databinding.FragmentDetailLyricsBinding
import com.evnonia.mylyrics.model.Lyrics
import com.evnonia.mylyrics.viewmodel.LyricsViewModel
import com.evnonia.mylyrics.viewmodel.LyricsViewModelFactory

@Suppress("DEPRECATION")
class DetailLyricsFragment : Fragment() {

    // Variables
    private var _binding: FragmentDetailLyricsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val navigationArgs: DetailLyricsFragmentArgs by navArgs()
    /**
     * Assigned only by the observer in onViewCreated; edit, delete, share and the delete dialog
     * all read it, so they depend on an item having been delivered first.
     */
    lateinit var lyrics: Lyrics
    private var mInterstitialAd: InterstitialAd? = null
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    // Delegación de propiedad de view model
    private val viewModel: LyricsViewModel by activityViewModels {
        // Activity-scoped, so other fragments of the same activity share this view model; the
        // application must be a LyricsApplication for the cast to succeed.
        LyricsViewModelFactory(
            (activity?.application as LyricsApplication).database.lyricsDao()
        )
    }

    // Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the toolbar gets no delete, font
        // size or share items.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailLyricsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selección del item de la lista a mostrar
        val idLyrics = navigationArgs.lyricsId
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, matching the
        // lifetime of binding; every emission rebinds the views.
        viewModel.retrieveItemLyrics(idLyrics).observe(viewLifecycleOwner) { selectedItem ->
            lyrics = selectedItem
            bind(lyrics)
        }
        // Applies the saved font size to the lyrics text; the returned index is not needed here.
        loadPreferences()

        // Comprobar scrollView para encoger o expandir el FAB
        fabShrink()
    }

    // Inflar la letra a mostrar
    private fun bind(lyrics: Lyrics) {
        // Inflar los datos de detalle de la letra de una canción
        binding.apply {
            titleSong.text = lyrics.song
            titleArtist.text = lyrics.artist
            titleAlbum.text = getString(R.string.album, lyrics.album) // Cadena concatenada en el archivo .xml
            textLyrics.text = lyrics.lyrics
            numberOrder.text = getString(R.string.order, lyrics.orderNumber.toString()) // Cadena concatenada en el archivo .xml
            fabEdit.setOnClickListener { editItemLyrics() }
        }
    }

    private fun editItemLyrics() {
        // Enviar la letra y el elemento activo que será editado
        val title = getString(R.string.edit)
        val action =
            DetailLyricsFragmentDirections.actionDetailLyricsFragmentToAddLyricsFragment(title, lyrics.id)
        findNavController().navigate(action)
    }

    private fun deleteItemLyrics() {
        viewModel.deleteItemLyrics(lyrics)
        findNavController().navigateUp()
    }

    // Diálogo de confirmación antes de eliminar la letra existente
    private fun showConfirmationDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_question, lyrics.song))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.no)) { _, _ -> }
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                showAdInterstitial()
                // The ad is shown first, while requireActivity() is still valid, and then the item
                // is deleted and the screen is popped.
                deleteItemLyrics()
            }
            .show()
    }

    // Diálogo para actualizar el tamaño de la fuente
    private fun showFontSizeDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.font_size))
            .setSingleChoiceItems(R.array.font_sizes, loadPreferences()) { _, itemSelected ->
                changeFontSize(itemSelected)
                // The index is stored as text, so choice 2 is saved as "2".
                PreferencesProvider(context).saveFontSize(itemSelected.toString())
            }
            .setCancelable(true)
            .setPositiveButton(getString(R.string.accept)) { _, _ -> }
            .show()
    }

    // Cargar de preferencia de tamaño de fuente
    private fun loadPreferences(): Int {
        val itemSelected = PreferencesProvider(context).getFontSize()
        // Only indices 0 to 3 change the size; any other value leaves the current size but is
        // still returned.
        when (itemSelected) {
            0 -> { changeFontSize(itemSelected) }
            1 -> { changeFontSize(itemSelected) }
            2 -> { changeFontSize(itemSelected) }
            3 -> { changeFontSize(itemSelected) }
        }
        return itemSelected
    }

    // Inflar las medidas para el tamaño de la fuente
    private fun changeFontSize(itemSelected: Int) {
        when (viewModel.changeFontSize(itemSelected)) {
            // getDimension already returns pixels, so the unit must be PX; SP would scale the
            // value a second time.
            0 -> { binding.textLyrics.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_14)) }
            1 -> { binding.textLyrics.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_16)) }
            2 -> { binding.textLyrics.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_20)) }
            3 -> { binding.textLyrics.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_24)) }
        }
    }

    // Función para compartir la letra
    private fun shareLyrics() {
        binding.apply {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sending_from, getString(R.string.app_name)) + "\n\n"
                    + "· " + getString(R.string.title_song) + ": " + lyrics.song + "\n"
                    + "· " + getString(R.string.artist) + ":  " + lyrics.artist + "\n"
                    + "· " + getString(R.string.album, lyrics.album) + "\n\n"
                    + lyrics.lyrics + "\n\n"
                    + getString(R.string.download_app, getString(R.string.uri_https) + getString(R.string.url_app)))
            startActivity(sendIntent)
        }
    }

    // Menú de opciones del Toolbar: eliminar, cambiar tamaño de fuente o compartir
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_detail_lyrics, menu)
    }

    // Activar Listener en Menu seleccionado
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.delete_lyrics -> {
            showConfirmationDialog()
            true
        }
        R.id.font_size -> {
            showFontSizeDialog()
            true
        }
        R.id.share_lyrics -> {
            shareLyrics()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // Banner de publicidad
    private fun initializeAds() {
        MobileAds.initialize(requireActivity())
        val adRequest = AdRequest.Builder().build() // Make a request for a banner ad

        binding.apply {
            adViewBanner.loadAd(adRequest) // Load an ad into the AdMob banner view.
            // Access the builtin AdListener
            adViewBanner.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The banner container appears only after an ad loads and is removed from the
                    // layout when loading fails.
                    containerAdsBanner.visibility = View.VISIBLE
                }
                override fun onAdFailedToLoad(adError: LoadAdError) { containerAdsBanner.visibility = View.GONE }
                override fun onAdOpened() {}
                override fun onAdClicked() {}
                override fun onAdClosed() {}
            }
        }
    }

    private fun fabShrink() {
        // Add an OnScrollChangedListener to the scroll view
        binding.apply {
            // Any downward scroll collapses the FAB to its icon; it expands again only when the
            // view is back at the very top.
            scrollListener = ViewTreeObserver.OnScrollChangedListener {
                // Get the current scroll distance
                val currentScrollPosition = scrollView.scrollY
                if (currentScrollPosition > 0) {
                    fabEdit.shrink() // Shrink the FAB
                } else {
                    fabEdit.extend() // Extend the FAB
                }
            }
            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
    }

    private fun initializeAdInterstitial() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(requireActivity()) {}
        // Load InterstitialAd
        loadAdInterstitial()
    }

    private fun loadAdInterstitial() {
        // Make a request for interstitial ad
        val adRequest = AdRequest.Builder().build()
        // Load InterstitialAd
        InterstitialAd.load(requireActivity(), getString(R.string.admob_interstitial_main), adRequest, object : InterstitialAdLoadCallback() {
                // Catch Errors: Empty Ads
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // Clearing the reference makes showAdInterstitial skip showing rather than use
                    // a failed ad.
                    mInterstitialAd = null
                }
                // Load InterstitialAd
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitialAd = interstitialAd
                }
            }
        )
    }

    // Mostrar publicidad de tipo Interstitial
    private fun showAdInterstitial() {
        // Verify InterstitialAd for display.
        if (mInterstitialAd != null) {
            mInterstitialAd!!.show(requireActivity())
        } else {
            mInterstitialAd = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Both run on every resume, so each return to this screen requests a new banner and a new
        // interstitial.
        initializeAds()
        initializeAdInterstitial()
    }

    override fun onDestroyView() {
        // The listener sits on the window's observer, which outlives this view, and the view has
        // already left the window here.
        requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views while it sits on
        // the back stack.
        _binding = null
    }
}
