/*
 * Shared Robolectric helpers that launch the activity, drain the main looper, open the settings
 * dialog and read or tap its views by id. They throw NullPointerException when an id is missing
 * from the dialog.
 */
package com.example.networkscanner

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.Button
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Starts the app from its launcher activity. */
fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

/**
 * Runs every task queued on the main looper, so clicks and posted work take effect before
 * assertions.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Taps the main screen's settings button and returns the dialog it shows. */
fun openSettings(activity: MainActivity = launch().get()): Dialog {
    activity.findViewById<Button>(R.id.settingsButton)!!.performClick()
    idle()
    return ShadowDialog.getLatestDialog()
}

/**
 * Looks only at the view's own flag, not at its parents' visibility.
 */
fun Dialog.visible(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

fun Dialog.tap(id: Int) = findViewById<View>(id)!!.performClick()
