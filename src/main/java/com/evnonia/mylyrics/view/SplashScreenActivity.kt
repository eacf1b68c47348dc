/*
 * Shows a splash layout, applies the saved night-mode choice, then after a delay opens
 * MainActivity and finishes itself. onCreate sets the theme from PreferencesProvider. The timer is
 * tied to onResume and onPause, so leaving and coming back restarts the full wait.
 */
package com.evnonia.mylyrics.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.evnonia.mylyrics.R
import com.evnonia.mylyrics.data.preferences.PreferencesProvider

class SplashScreenActivity : AppCompatActivity() {

    private var timer: CountDownTimer? = null

    /** Lifecycle Methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        supportActionBar?.hide()
        changeAppTheme()
    }

    /**
     * Started in onResume and cancelled in onPause, so only one timer runs while the splash shows.
     */
    override fun onResume() {
        super.onResume()
        timerLaunch()
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
    }

    /** Helper Methods */
    private fun timerLaunch() {
        // onFinish fires 2500 ms after start, and the 1000 ms ticks do nothing. A pause at 2000 ms
        // cancels the timer, and resuming starts a fresh 2500 ms wait.
        timer = object : CountDownTimer(2500, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                val intent = Intent(this@SplashScreenActivity, MainActivity::class.java)
                startActivity(intent)
                // Finishing the splash removes it, so Back from MainActivity does not return here.
                finishAfterTransition()
            }

        }.start()
    }

    /**
     * Change theme system style
     */
    private fun changeAppTheme() {
        if (PreferencesProvider(this).checkAppTheme()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
