/*
 * Exercises the settings dialog's macro database controls while a Python script serves on local
 * port 443; the script is started before each test and killed after it. Each test opens the
 * dialog, taps a button, confirms any alert and pumps the main looper until the install, loading
 * and download views settle. It then checks the manuf file in the app's files directory.
 */
package com.example.networkscanner

import android.app.AlertDialog
import android.app.Dialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.net.Socket

/** Download, update and uninstall of the macro database, against stubs/macro_stand_in.py, which each test starts. */
@RunWith(RobolectricTestRunner::class)
class MacroDownloadTest {
    private lateinit var standIn: Process
    /**
     * Handed to the script as LENGTH. JUnit makes a new instance for each test, so only
     * cutDownloadLeavesNothingInstalled changes it.
     */
    private var bodyLength = ""
    private val manuf get() = File(RuntimeEnvironment.getApplication().filesDir, "manuf")

    @Before
    fun startStandIn() {
        standIn = ProcessBuilder("python3", "stubs/macro_stand_in.py").inheritIO()
            .apply { environment()["LENGTH"] = bodyLength }.start()
        // Polls up to 200 times at 100 ms, about 20 seconds in all, for the script to accept a
        // connection; after that the test continues regardless.
        repeat(200) {
            try {
                Socket("127.0.0.1", 443).close()
                return
            } catch (e: IOException) {
                Thread.sleep(100)
            }
        }
    }

    @After
    fun stopStandIn() {
        standIn.destroy()
        standIn.waitFor()
    }

    /**
     * Sleeps and then runs queued main-thread work, so results posted back from background work
     * are delivered. It gives up with IllegalStateException after 20 seconds.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
            idle()
        }
    }

    /**
     * Presses the positive button on the most recent alert, which is the confirmation shown by
     * update and by uninstall.
     */
    private fun confirm() {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun Dialog.awaitInstalled() =
        idleUntil { visible(R.id.macro_installed_layout) && !visible(R.id.macro_loading_layout) }

    @Test
    fun downloadStoresTheExpandedDatabase() {
        val dialog = openSettings()
        assertTrue(dialog.visible(R.id.btn_download_macro))
        dialog.tap(R.id.btn_download_macro)
        dialog.awaitInstalled()
        assertEquals(File("stubs/manuf").readText(), manuf.readText())
        assertFalse(dialog.visible(R.id.btn_download_macro))
    }

    @Test
    fun updateDownloadsAgainAndUninstallDeletes() {
        manuf.writeText("old")
        val dialog = openSettings()
        assertFalse(dialog.visible(R.id.btn_download_macro))
        dialog.tap(R.id.btn_update_macro)
        confirm()
        dialog.awaitInstalled()
        assertEquals(File("stubs/manuf").readText(), manuf.readText())

        dialog.tap(R.id.btn_uninstall_macro)
        confirm()
        assertFalse(manuf.exists())
        assertTrue(dialog.visible(R.id.btn_download_macro))
        assertFalse(dialog.visible(R.id.macro_installed_layout))
    }

    private fun downloadFailsWithNothingInstalled() {
        val dialog = openSettings()
        dialog.tap(R.id.btn_download_macro)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erreur: "))
        assertTrue(dialog.visible(R.id.btn_download_macro))
        assertFalse(manuf.exists())
    }

    @Test
    fun failureShowsTheErrorAndBringsTheButtonsBack() {
        // With the script stopped, nothing listens on the port, so the download must fail.
        stopStandIn()
        downloadFailsWithNothingInstalled()
    }

    @Test
    fun cutDownloadLeavesNothingInstalled() {
        // The restart is needed because the running process has already read its environment; the
        // new LENGTH only reaches a fresh one.
        stopStandIn()
        bodyLength = "60"
        startStandIn()
        downloadFailsWithNothingInstalled()
    }
}
