/*
 * Drives the settings dialog through MainActivity and checks it against the "Settings" shared
 * preferences that the activity also reads. Some tests write preferences directly to check
 * loading. Others type into fields and tap controls to check saving on close and on back, or
 * switch the scan-mode spinner to check which rows show. The rest check the licence panel, the
 * macro option colour, the version footer and the theme buttons.
 */
package com.example.networkscanner

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsDialogTest {
    /**
     * This is the same preferences file that the dialog and MainActivity use. Robolectric gives
     * each test a fresh application, so each test starts with it empty.
     */
    private val settings = RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
    /**
     * The order matches the expected lists: Bluetooth duration, mDNS duration, SSDP duration, then
     * IP address.
     */
    private val textFields = listOf(R.id.scanDurationEditText, R.id.mdnsScanDurationEditText,
        R.id.ssdpScanDurationEditText, R.id.adresseipEditText)

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun Dialog.checked(id: Int) = findViewById<CompoundButton>(id)!!.isChecked
    private fun Dialog.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun Dialog.mode() = findViewById<Spinner>(R.id.networkScanModeSpinner)!!.selectedItem.toString()
    /**
     * Idles so that the spinner's selection listener has run before the caller checks the dialog.
     */
    private fun Dialog.selectMode(position: Int) {
        findViewById<Spinner>(R.id.networkScanModeSpinner)!!.setSelection(position)
        idle()
    }

    @Test
    fun settingsButtonOpensTheDialog() {
        assertTrue(openSettings().isShowing)
    }

    /**
     * executePendingTransactions attaches the fragment at once, so the ClassCastException from a
     * host without SettingsDialogListener is thrown inside the test method.
     */
    @Test(expected = ClassCastException::class)
    fun hostWithoutTheListenerIsRefused() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SettingsDialogFragment().show(host.supportFragmentManager, null)
        host.supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun fieldsShowTheDefaultsThenTheSavedSettings() {
        var dialog = openSettings()
        // With nothing saved, the durations are 5, 4 and 5, the address is blank, all switches are
        // off and SSDP is selected.
        assertEquals(listOf("5", "4", "5", ""), textFields.map { dialog.text(it) })
        assertFalse(dialog.checked(R.id.bluetoothscandirectCheckBox) || dialog.checked(R.id.developper_switch) ||
            dialog.checked(R.id.bluetoothscanmacroCheckBox))
        assertEquals("SSDP (UPnP)", dialog.mode())

        settings.edit().putString("bluetooth_scan_duration", "12").putBoolean("continuous_bluetooth_scan", true)
            .putString("network_scan_mode", "Scan Logiciel").putString("mdns_scan_duration", "7")
            .putString("ssdp_scan_duration", "9").putString("software_ip_address", "scanner.local")
            .putBoolean("developer_mode", true).putBoolean("macro_analysis_enabled", true).commit()
        dialog = openSettings()
        assertEquals(listOf("12", "7", "9", "scanner.local"), textFields.map { dialog.text(it) })
        assertTrue(dialog.checked(R.id.bluetoothscandirectCheckBox) && dialog.checked(R.id.developper_switch) &&
            dialog.checked(R.id.bluetoothscanmacroCheckBox))
        assertEquals("Scan Logiciel", dialog.mode())
    }

    @Test
    fun everyFieldIsSavedOnCloseAndOnBack() {
        var dialog = openSettings()
        dialog.type(R.id.scanDurationEditText, "8")
        dialog.type(R.id.mdnsScanDurationEditText, "3")
        dialog.type(R.id.ssdpScanDurationEditText, "")
        dialog.type(R.id.adresseipEditText, "scanner.local")
        dialog.tap(R.id.bluetoothscandirectCheckBox)
        dialog.tap(R.id.developper_switch)
        dialog.tap(R.id.bluetoothscanmacroCheckBox)
        // Position 1 is "mDNS (Multicast)", the value expected to be saved below.
        dialog.selectMode(1)
        dialog.tap(R.id.close_button)
        idle()
        assertFalse(dialog.isShowing)
        // Comparing the whole map proves that these eight keys are the only ones written.
        assertEquals(mapOf("bluetooth_scan_duration" to "8", "continuous_bluetooth_scan" to true,
            "network_scan_mode" to "mDNS (Multicast)", "mdns_scan_duration" to "3", "ssdp_scan_duration" to "",
            "software_ip_address" to "scanner.local", "developer_mode" to true, "macro_analysis_enabled" to true),
            settings.all)

        dialog = openSettings()
        dialog.type(R.id.scanDurationEditText, "9")
        // The back path must save too: only the Bluetooth duration changes here, and it reaches
        // the preferences without pressing close.
        dialog.onBackPressed()
        idle()
        assertEquals("9", settings.getString("bluetooth_scan_duration", null))
    }

    @Test
    fun scanModeShowsOnlyItsOwnRows() {
        val dialog = openSettings()
        val rows = listOf(R.id.ssdpDurationLayout, R.id.mdnsDurationLayout, R.id.adresseiplayout, R.id.adresseiptext,
            R.id.protext)
        val shown = listOf(listOf(R.id.ssdpDurationLayout), listOf(R.id.mdnsDurationLayout),
            listOf(R.id.adresseiplayout, R.id.adresseiptext, R.id.protext))
        // Runs from 2 down to 0 because position 0 is already selected, and setting a spinner to
        // its current position fires no selection event; ending at 0 forces a real change back.
        for (position in 2 downTo 0) {
            dialog.selectMode(position)
            // Position 0 shows only the SSDP row and 1 only the mDNS row, while 2 shows the
            // address row with its two labels.
            assertEquals(shown[position], rows.filter { dialog.visible(it) })
        }
    }

    @Test
    fun continuousScanHidesTheDurationAndDurationsTakeTwoCharacters() {
        val dialog = openSettings()
        assertTrue(dialog.visible(R.id.bluetoothDurationLayout))
        dialog.tap(R.id.bluetoothscandirectCheckBox)
        assertFalse(dialog.visible(R.id.bluetoothDurationLayout))
        dialog.tap(R.id.bluetoothscandirectCheckBox)
        assertTrue(dialog.visible(R.id.bluetoothDurationLayout))
        // Each duration field keeps two characters, so typing "123" leaves "12"; setText applies
        // the field's input filters as well.
        for (id in listOf(R.id.scanDurationEditText, R.id.mdnsScanDurationEditText, R.id.ssdpScanDurationEditText)) {
            dialog.type(id, "123")
            assertEquals("12", dialog.text(id))
        }
    }

    @Test
    fun withoutLicenceThePanelSaysSoAndHidesTheKey() {
        val dialog = openSettings()
        // With no licence stored, the remove button is disabled and the show-key and copy-key
        // buttons are gone entirely.
        assertEquals("Aucune licence active", dialog.text(R.id.license_key_text))
        assertFalse(dialog.findViewById<Button>(R.id.btn_remove_license)!!.isEnabled)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btn_toggle_key)!!.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btn_copy_key)!!.visibility)
    }

    @Test
    fun macroOptionIsDarkYellowWithoutPro() {
        val dialog = openSettings()
        assertEquals(dialog.context.getColor(R.color.dark_yellow),
            dialog.findViewById<CheckBox>(R.id.bluetoothscanmacroCheckBox)!!.currentTextColor)
    }

    @Test
    fun versionNameIsShownAtTheFoot() {
        assertEquals("Network Scanner ‖ version 1.0", openSettings().text(R.id.textView_version))
    }

    @Test
    fun chosenThemeIsSavedAppliedAndCheckedAgain() {
        val controller = launch()
        openSettings(controller.get()).tap(R.id.theme_red)
        idle()
        assertEquals("red", settings.getString("theme", null))
        // The activity is read again after idling, so the checks apply to whichever activity is
        // current once the theme change has run.
        val activity = controller.get()
        val primary = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
        assertEquals(activity.getColor(R.color.colorPrimaryRed), primary.getColor(0, 0))
        // The dialog must survive the theme change as the only fragment, with the red option still
        // checked.
        val restored = activity.supportFragmentManager.fragments.single() as SettingsDialogFragment
        assertTrue(restored.dialog!!.checked(R.id.theme_red))
    }
}
