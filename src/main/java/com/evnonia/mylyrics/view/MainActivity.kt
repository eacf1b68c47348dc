/*
 * Hosts the app's screens. On creation it inflates its layout through view binding, applies the
 * night mode stored in preferences, then finds the navigation host fragment and links its
 * NavController to the action bar. The up button is routed to that controller, so navController
 * must already be set in onCreate before any up navigation happens.
 */
package com.evnonia.mylyrics.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.evnonia.mylyrics.R
import com.evnonia.mylyrics.data.preferences.PreferencesProvider
import com.evnonia.mylyrics.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.changeAppTheme()
        this.setUpNavController()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling when the controller reports that it could not
        // navigate up.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Initializes the navigation with [NavHostFragment] which can locate a [NavController] and
     * connect it with an action bar and navigation components
     */
    private fun setUpNavController() {
        // The cast throws if nav_host_fragment is missing or does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment
        navController = navHostFragment.navController
        NavigationUI.setupActionBarWithNavController(this, navController)
    }

    /**
     * Keeps the theme selected according to preference
     */
    private fun changeAppTheme() {
        val preference = PreferencesProvider(this).checkAppTheme()

        // A true preference forces dark mode and false forces light mode, so this code never
        // chooses to follow the system setting.
        if (preference) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
