package com.evnonia.mylyrics.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.evnonia.mylyrics.R
import com.evnonia.mylyrics.data.preferences.PreferencesProvider

class SplashScreenActivity : AppCompatActivity() {

    /** Lifecycle Methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        supportActionBar?.hide()
        // Applies the saved theme at launch so the screens opened after the splash use the stored
        // mode.
        changeAppTheme()
    }

    /**
     * Started in onResume, so each time the splash resumes a new timer starts.
     */
    override fun onResume() {
        super.onResume()
        timerLaunch()
    }

    /** Helper Methods */
    private fun timerLaunch() {
        // Only the 2500 ms total matters; onTick does nothing.
        object : CountDownTimer(2500, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                val intent = Intent(this@SplashScreenActivity, MainActivity::class.java)
                startActivity(intent)
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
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
