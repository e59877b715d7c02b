/*
 * Reads the saved theme name from the "Settings" preferences, applies the matching style, then
 * inflates the main screen, whose settings button opens the settings dialog. Any unlisted name,
 * including the default, falls back to the base Theme_NetworkScanner.
 */
package com.example.networkscanner

import android.content.Context
import android.os.Bundle
import android.widget.Button

import androidx.fragment.app.FragmentActivity

/**
 * The listener interface is required: with a plain FragmentActivity as host, showing the dialog
 * fails with ClassCastException.
 */
class MainActivity : FragmentActivity(), SettingsDialogFragment.SettingsDialogListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme saved by the settings dialog is applied before any view is made.
        val theme = getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("theme", "default")
        setTheme(
            when (theme) {
                "red" -> R.style.Theme_NetworkScanner_red
                "green" -> R.style.Theme_NetworkScanner_vert
                "pink" -> R.style.Theme_NetworkScanner_rose
                "naviraland" -> R.style.Theme_NetworkScanner_naviraland
                "racing" -> R.style.Theme_NetworkScanner_racing
                "assasins" -> R.style.Theme_NetworkScanner_assasins
                else -> R.style.Theme_NetworkScanner
            }
        )
        // Comes after setTheme so that fragments restored here already use the chosen style.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<Button>(R.id.settingsButton).setOnClickListener {
            SettingsDialogFragment().show(supportFragmentManager, "settings")
        }
    }

    override fun onBluetoothScannerActivityRequested() {}
}
