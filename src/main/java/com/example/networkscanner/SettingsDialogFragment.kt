/*
 * Builds the settings screen as a full-screen dialog that holds scan options, license details, a
 * downloadable manufacturer database and a theme picker. On creation, onCreateDialog binds every
 * view into lateinit fields before the load and setup helpers read them. Scan options are copied
 * from the "Settings" preferences into the inputs and written back when the dialog is dismissed.
 * License data is read from the "AppLicense" preferences, and removing the license restarts the
 * app. The database download runs on a plain worker thread that posts every view change back
 * through runOnUiThread, while a theme choice is saved at once and recreates the activity.
 */
package com.example.networkscanner

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SettingsDialogFragment : DialogFragment() {
    /**
     * Flipped by btnToggleKey; updateKeyVisibility reads it to choose between the real key and the
     * fixed mask.
     */
    private var isKeyVisible = false
    /**
     * Filled by loadLicenseInfo only when a license is activated; the copy button puts this value
     * on the clipboard as it stands.
     */
    private var fullLicenseKey = ""
    /**
     * Assigned in onAttach from the host context, which must implement SettingsDialogListener.
     */
    private var listener: SettingsDialogListener? = null
    private lateinit var scanDurationEditText: EditText
    private lateinit var bluetoothscandirectCheckBox: CheckBox
    private lateinit var bluetoothscanmacroCheckBox: CheckBox
    private lateinit var networkScanModeSpinner: Spinner
    /**
     * Shown only while continuous Bluetooth scanning is unchecked, because a duration has no
     * meaning for a continuous scan.
     */
    private lateinit var bluetoothDurationLayout: LinearLayout
    private lateinit var mdnsDurationLayout: LinearLayout
    private lateinit var ssdpDurationLayout: LinearLayout
    private lateinit var ssdpScanDurationEditText: EditText
    private lateinit var mdnsScanDurationEditText: EditText
    private lateinit var developerModeSwitch: Switch
    /**
     * Nullable rather than lateinit so displayAppVersion can return early when the layout has no
     * version view.
     */
    private var versionTextView : TextView? = null
    private lateinit var adresseiplayout : LinearLayout
    private lateinit var adresseiptext : TextView
    private lateinit var adresseipEditText : EditText
    private lateinit var licenseKeyText: TextView
    private lateinit var btnToggleKey: ImageView
    private lateinit var btnCopyKey: ImageView
    private lateinit var licenseEditionText: TextView
    private lateinit var licenseExpirationText: TextView
    private lateinit var licenseUserText: TextView
    private lateinit var btnRemoveLicense: Button
    private lateinit var protext: TextView
    private lateinit var macroLoadingLayout: LinearLayout
    private lateinit var macroButtonsLayout: LinearLayout
    private lateinit var macroInstalledLayout: LinearLayout
    private lateinit var btnDownloadMacro: Button
    private lateinit var btnUpdateMacro: Button
    private lateinit var btnUninstallMacro: Button
    private lateinit var macroStatusText: TextView
    /**
     * Name of the database file inside filesDir; the download writes it, deleteMacroFile removes
     * it, and updateMacroUIState treats it as installed only when it exists and is not empty.
     */
    private val MACRO_FILE_NAME = "manuf"
    /**
     * Endpoint whose JSON reply must hold a true "success" flag and a "downloadUrl" string;
     * startMacroDownload fetches it first.
     */
    private val GAS_URL = "https://script.google.com/macros/s/YOUR_DEPLOYMENT_ID/exec?action=manuf"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a SettingsDialogListener fails at attach time with a message naming
        // the context, rather than later.
        listener = try {
            context as SettingsDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context doit implémenter SettingsDialogListener")
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        // Inflated with a null parent because AlertDialog.Builder.setView attaches the view
        // itself.
        val view = inflater.inflate(R.layout.dialog_settings, null)
        scanDurationEditText = view.findViewById(R.id.scanDurationEditText)
        bluetoothscandirectCheckBox = view.findViewById(R.id.bluetoothscandirectCheckBox)
        networkScanModeSpinner = view.findViewById(R.id.networkScanModeSpinner)
        mdnsDurationLayout = view.findViewById(R.id.mdnsDurationLayout)
        ssdpDurationLayout = view.findViewById(R.id.ssdpDurationLayout)
        ssdpScanDurationEditText = view.findViewById(R.id.ssdpScanDurationEditText)
        mdnsScanDurationEditText = view.findViewById(R.id.mdnsScanDurationEditText)
        adresseiplayout = view.findViewById<LinearLayout>(R.id.adresseiplayout)
        adresseiptext = view.findViewById<TextView>(R.id.adresseiptext)
        adresseipEditText = view.findViewById<EditText>(R.id.adresseipEditText)
        bluetoothDurationLayout = view.findViewById(R.id.bluetoothDurationLayout)
        developerModeSwitch = view.findViewById(R.id.developper_switch)
        versionTextView = view.findViewById(R.id.textView_version)
        protext = view.findViewById(R.id.protext)
        bluetoothscanmacroCheckBox = view.findViewById(R.id.bluetoothscanmacroCheckBox)
        licenseKeyText = view.findViewById(R.id.license_key_text)
        btnToggleKey = view.findViewById(R.id.btn_toggle_key)
        btnCopyKey = view.findViewById(R.id.btn_copy_key)
        licenseEditionText = view.findViewById(R.id.license_edition_text)
        licenseExpirationText = view.findViewById(R.id.license_expiration_text)
        licenseUserText = view.findViewById(R.id.license_user_text)
        btnRemoveLicense = view.findViewById(R.id.btn_remove_license)
        // Each duration field accepts at most two characters, so a typed value tops out at a
        // two-digit number such as 99.
        scanDurationEditText.filters = arrayOf(InputFilter.LengthFilter(2))
        mdnsScanDurationEditText.filters = arrayOf(InputFilter.LengthFilter(2))
        ssdpScanDurationEditText.filters = arrayOf(InputFilter.LengthFilter(2))
        // The adapter has to exist before loadSettings calls setSelection, and the selection
        // listener then shows the layouts that belong to the saved mode.
        setupSpinner(view)
        loadSettings()
        // Runs before setupLicenseActions so fullLicenseKey and the initial mask are in place
        // before any button can be pressed.
        loadLicenseInfo()
        setupLicenseActions()
        initMacroViews(view)
        displayAppVersion()
        val closeButton = view.findViewById<Button>(R.id.close_button)
        closeButton.setOnClickListener {
            dismiss()
        }
        builder.setView(view)
        // Called after setView but before create, and it finds the radio group inside the inflated
        // view.
        setupTheme(view)
        return builder.create()
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every way of closing the dialog ends here, so the inputs are persisted whether the close
        // button or a system dismissal closed it.
        saveSettings()
    }
    private fun initMacroViews(view: View) {
        macroButtonsLayout = view.findViewById(R.id.macro_buttons_layout)
        macroInstalledLayout = view.findViewById(R.id.macro_installed_layout)
        macroLoadingLayout = view.findViewById(R.id.macro_loading_layout)

        btnDownloadMacro = view.findViewById(R.id.btn_download_macro)
        btnUpdateMacro = view.findViewById(R.id.btn_update_macro)
        btnUninstallMacro = view.findViewById(R.id.btn_uninstall_macro)
        macroStatusText = view.findViewById(R.id.macro_status_text)
        // Binds the same checkbox a second time; onCreateDialog already bound it, and the view is
        // unchanged.
        bluetoothscanmacroCheckBox = view.findViewById(R.id.bluetoothscanmacroCheckBox)

        // Sets the initial Download versus Installed layout before any listener can change the
        // file.
        updateMacroUIState()

        btnDownloadMacro.setOnClickListener {
            startMacroDownload()
        }

        btnUninstallMacro.setOnClickListener {
            android.app.AlertDialog.Builder(requireContext())
                .setTitle("Désinstaller Macro")
                .setMessage("Voulez-vous supprimer la base de données ? L'identification des fabricants sera moins précise.")
                .setPositiveButton("Oui") { _, _ ->
                    deleteMacroFile()
                }
                .setNegativeButton("Non", null)
                .show()
        }

        // Only a "PRO" license type, compared without case, leaves the macro checkbox in its
        // default colour; every other type, including a missing one that defaults to "Standard",
        // tints it.
        val sharedPref = requireActivity().getSharedPreferences("AppLicense", android.content.Context.MODE_PRIVATE)
        val licenseType = sharedPref.getString("license_type", "Standard") ?: "Standard"
        val isPro = licenseType.equals("PRO", ignoreCase = true)

        if (!isPro) {
            try {
                val colorDarkYellow = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.dark_yellow)
                bluetoothscanmacroCheckBox.setTextColor(colorDarkYellow)
            } catch (e: Exception) {
                android.util.Log.e("SettingsDialog", "La ressource de couleur R.color.dark_yellow est introuvable. Utilisation du jaune par défaut.")
                bluetoothscanmacroCheckBox.setTextColor(android.graphics.Color.YELLOW)
            }
        }

        btnUpdateMacro.setOnClickListener {
            android.app.AlertDialog.Builder(requireContext())
                .setTitle("Mettre à jour")
                .setMessage("Cela va retélécharger la dernière version de la base de données.")
                .setPositiveButton("Mettre à jour") { _, _ ->
                    deleteMacroFile(false)
                    startMacroDownload()
                }
                .setNegativeButton("Annuler", null)
                .show()
        }
    }

    private fun updateMacroUIState() {
        // The file check runs on the calling thread, which may be the download worker, and only
        // the view changes are posted to the UI thread.
        val file = File(requireContext().filesDir, MACRO_FILE_NAME)
        // A zero-length file counts as not installed, so an empty download offers Download again.
        val isInstalled = file.exists() && file.length() > 0

        // When the fragment is no longer attached, activity is null and the layouts are left as
        // they are.
        activity?.runOnUiThread {
            macroLoadingLayout.visibility = View.GONE
            macroButtonsLayout.visibility = View.VISIBLE

            if (isInstalled) {
                btnDownloadMacro.visibility = View.GONE
                macroInstalledLayout.visibility = View.VISIBLE
            } else {
                btnDownloadMacro.visibility = View.VISIBLE
                macroInstalledLayout.visibility = View.GONE
            }
        }
    }

    /**
     * refreshUI is false only on the update path, where a download follows immediately.
     */
    private fun deleteMacroFile(refreshUI: Boolean = true) {
        val file = File(requireContext().filesDir, MACRO_FILE_NAME)
        // Deleting a missing file is a no-op, so uninstalling twice does nothing more.
        if (file.exists()) file.delete()
        if (refreshUI) updateMacroUIState()
    }
    /**
     * The download runs in two network steps: fetch the JSON reply, then stream the gzip file it
     * points to. The data is decompressed into a ".part" file and renamed to MACRO_FILE_NAME. Any
     * exception along the way shows a toast and restores the button layouts through
     * updateMacroUIState.
     */
    private fun startMacroDownload() {
        macroButtonsLayout.visibility = View.GONE
        macroLoadingLayout.visibility = View.VISIBLE
        macroStatusText.text = "Réception du lien..."

        Thread {
            try {
                // Blocking network read; it is safe here only because it runs on the worker
                // thread.
                val jsonResponse = java.net.URL(GAS_URL).readText()
                val jsonObject = org.json.JSONObject(jsonResponse)

                // getBoolean and getString throw when a key is missing, so a malformed reply lands
                // in the catch block like an explicit false.
                if (!jsonObject.getBoolean("success")) {
                    throw Exception("Erreur API : Succès faux")
                }

                val driveUrl = jsonObject.getString("downloadUrl")

                updateStatusOnMainThread("Téléchargement...")

                val url = java.net.URL(driveUrl)
                // Only an https download link is accepted; any other scheme aborts before any file
                // is created.
                if (!url.protocol.equals("https", ignoreCase = true)) {
                    throw Exception("Erreur API : lien de téléchargement non HTTPS")
                }
                val connection = url.openConnection()
                connection.connect()

                // The file bytes are read from url.openStream; the connection opened just above
                // does not feed this stream.
                val inputStream = java.io.BufferedInputStream(url.openStream())

                val outputFile = File(requireContext().filesDir, MACRO_FILE_NAME)
                // Written beside the final path and renamed once complete, so a broken download
                // never leaves a partial file that counts as installed.
                val partFile = File(outputFile.path + ".part")

                // Downloading and decompressing happen together in the copy loop below, so this
                // message is shown for the whole transfer.
                updateStatusOnMainThread("Décompression...")

                inputStream.use {
                    java.util.zip.GZIPInputStream(inputStream).use { gzipInputStream ->
                        java.io.FileOutputStream(partFile).use { outputStream ->
                            val data = ByteArray(1024)
                            var count: Int
                            // read returns up to 1024 decompressed bytes per call and -1 at the
                            // end of the gzip data; only the count actually read is written.
                            while (gzipInputStream.read(data).also { count = it } != -1) {
                                outputStream.write(data, 0, count)
                            }

                            outputStream.flush()
                        }
                    }
                }
                // The finished file gets the final name only after the decompression loop has
                // completed without throwing.
                partFile.renameTo(outputFile)

                updateStatusOnMainThread("Terminé !")
                // The pause keeps "Terminé !" on screen for 800 ms before updateMacroUIState swaps
                // the loading layout for the buttons.
                Thread.sleep(800)
                updateMacroUIState()

            } catch (e: Exception) {
                e.printStackTrace()
                // The toast and the refresh both run on the UI thread, and the refresh shows
                // Download again unless a non-empty file is already present.
                activity?.runOnUiThread {
                    Toast.makeText(requireContext(), "Erreur: ${e.message}", Toast.LENGTH_LONG).show()
                    updateMacroUIState()
                }
            }
        }.start()
    }

    private fun updateStatusOnMainThread(message: String) {
        activity?.runOnUiThread {
            macroStatusText.text = message
        }
    }
    /**
     * Fills the license section from "AppLicense". When is_activated is false, the method shows a
     * placeholder, disables removal, hides the reveal and copy icons and returns early, so the
     * edition, user and expiration texts keep their layout defaults.
     */
    private fun loadLicenseInfo() {
        val sharedPref = requireActivity().getSharedPreferences("AppLicense", android.content.Context.MODE_PRIVATE)
        val isActivated = sharedPref.getBoolean("is_activated", false)
        if (!isActivated) {
            licenseKeyText.text = "Aucune licence active"
            btnRemoveLicense.isEnabled = false
            btnToggleKey.visibility = View.GONE
            btnCopyKey.visibility = View.GONE
            return
        }
        // Each string field has a display default, so a partly written license still renders
        // without nulls.
        fullLicenseKey = sharedPref.getString("license_key", "Inconnue") ?: "Inconnue"
        val licenseType = sharedPref.getString("license_type", "Standard") ?: "Standard"
        val expirationStr = sharedPref.getString("expiration_date", "") ?: ""
        val userName = sharedPref.getString("user_name", "Utilisateur") ?: "Utilisateur"
        updateKeyVisibility()
        licenseEditionText.text = "Édition : $licenseType"
        if (licenseType.equals("PRO", ignoreCase = true)) {
            // PRO editions get a fixed dark colour; every other edition is shown in black.
            licenseEditionText.setTextColor(android.graphics.Color.parseColor("#7A6D11"))
        } else {
            licenseEditionText.setTextColor(android.graphics.Color.BLACK)
        }
        licenseUserText.text = "Enregistré sous : $userName"
        var formattedExpiration = "Illimitée"

        // An empty value or the literal "never" skips parsing and keeps "Illimitée".
        if (expirationStr.isNotEmpty() && expirationStr != "never") {
            try {
                // The input is parsed as year-month-day at local midnight and shown as
                // day-month-year.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                val date = inputFormat.parse(expirationStr)

                if (date != null) {
                    val dateFormatee = outputFormat.format(date)

                    val aujourdhui = Date()
                    val diffEnMillis = date.time - aujourdhui.time
                    // Conversion truncates toward zero. An expiry 36 hours ahead is 129,600,000
                    // ms, which gives 1 day, while one 12 hours past gives 0 days, so "0 jours
                    // restants" is shown rather than "Expirée".
                    val joursRestants = TimeUnit.DAYS.convert(diffEnMillis, TimeUnit.MILLISECONDS)

                    val statutJours = if (joursRestants >= 0) {
                        "$joursRestants jours restants"
                    } else {
                        "Expirée"
                    }
                    formattedExpiration = "$dateFormatee ($statutJours)"
                }
            } catch (e: Exception) {
                // When the stored text cannot be parsed, it is shown unchanged instead of a
                // computed status.
                formattedExpiration = expirationStr
            }
        }
        licenseExpirationText.text = "Expiration : $formattedExpiration"
    }

    private fun setupLicenseActions() {
        btnToggleKey.setOnClickListener {
            isKeyVisible = !isKeyVisible
            updateKeyVisibility()
        }
        btnCopyKey.setOnClickListener {
            // The clipboard entry is labelled with a fixed name, and its content is whatever
            // fullLicenseKey holds at click time.
            val clipboard = requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = android.content.ClipData.newPlainText("Licence NetworkScanner", fullLicenseKey)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), "Clé copiée !", Toast.LENGTH_SHORT).show()
        }
        btnRemoveLicense.setOnClickListener {
            showDeleteConfirmDialog()
        }
    }

    /**
     * Shows the real key or the fixed mask according to isKeyVisible and swaps the toggle icon to
     * match.
     */
    private fun updateKeyVisibility() {
        if (isKeyVisible) {
            licenseKeyText.text = fullLicenseKey
            try {
                // The try blocks swap in platform icons if setting the app drawable throws.
                btnToggleKey.setImageResource(R.drawable.ic_stat_bluetooth_error)
            } catch (e: Exception) {
                btnToggleKey.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            }
        } else {
            // The mask has a fixed length, so it does not reveal how long the real key is.
            licenseKeyText.text = "xxxx-xxxx-xxxx"
            try {
                btnToggleKey.setImageResource(R.drawable.ic_stat_bluetooth_search)
            } catch (e: Exception) {
                btnToggleKey.setImageResource(android.R.drawable.ic_menu_view)
            }
        }
    }
    /**
     * Removal happens only through this confirmation; the negative button closes without any
     * change.
     */
    private fun showDeleteConfirmDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Supprimer la clé")
            .setMessage("Êtes-vous sûr de vouloir enlever la clé ? Cette action est irréversible sur cet appareil.")
            .setPositiveButton("Supprimer") { _, _ ->
                removeLicenseAndRestart()
            }
            .setNegativeButton("Annuler", null)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }
    private fun removeLicenseAndRestart() {
        val sharedPref = requireActivity().getSharedPreferences("AppLicense", android.content.Context.MODE_PRIVATE)
        // commit is synchronous, so its result is known before the restart; apply would give no
        // result to check.
        val success = sharedPref.edit()
            .remove("is_activated")
            .remove("license_key")
            .remove("license_type")
            .remove("expiration_date")
            .remove("user_name")
            .commit()
        // When the edit fails, the license stays in place and the user is asked to retry.
        if (success) {
            Toast.makeText(requireContext(), "Clé supprimée. Redémarrage...", Toast.LENGTH_LONG).show()
            val packageManager = requireContext().packageManager
            val intent = packageManager.getLaunchIntentForPackage(requireContext().packageName)
            // With no launch intent, the keys are still removed but the app is not restarted.
            if (intent != null) {
                val componentName = intent.component
                // makeRestartActivityTask clears the current task and starts the launcher activity
                // fresh, and exit(0) then ends this process so no in-memory license state
                // survives.
                val mainIntent = android.content.Intent.makeRestartActivityTask(componentName)
                requireContext().startActivity(mainIntent)
                Runtime.getRuntime().exit(0)
            }
        } else {
            Toast.makeText(requireContext(), "Erreur lors de la suppression. Réessayez.", Toast.LENGTH_SHORT).show()
        }
    }
    override fun onStart() {
        super.onStart()
        // The window is stretched to the full screen and given a transparent background, so the
        // inflated layout draws the whole visible dialog.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun displayAppVersion() {
        val textViewVersion = versionTextView ?: return
        try {
            val pInfo: PackageInfo =
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            val version = pInfo.versionName
            // Keeps the layout text up to the first "version" and then appends the versionName. A
            // text of "X ‖ version 0" becomes "X ‖ version" followed by a space and the name.
            val sourceText = if (textViewVersion.text.contains("version")) {
                textViewVersion.text.toString().split("version")[0] + "version"
            } else {
                "Exemple Studio ‖ version"
            }
            // A failed package lookup is swallowed, and the view keeps its layout text.
            textViewVersion.text = "$sourceText $version"
        } catch (e: Exception) {
        }
    }
    private fun setupSpinner(view: android.view.View) {
        // The same resource array is read again in loadSettings to map the saved mode back to a
        // position.
        val scanModes = resources.getStringArray(R.array.network_scan_modes).toList()
        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            scanModes
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        networkScanModeSpinner.adapter = spinnerAdapter
        networkScanModeSpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>,
                view: android.view.View?,
                position: Int,
                id: Long
            ) {
                // Every optional layout is hidden first, and then only the ones for the chosen
                // mode are shown. A mode without a branch below therefore shows none of them.
                val selectedMode = parent.getItemAtPosition(position).toString()
                mdnsDurationLayout.visibility = android.view.View.GONE
                ssdpDurationLayout.visibility = android.view.View.GONE
                adresseiplayout.visibility = android.view.View.GONE
                adresseiptext.visibility = android.view.View.GONE
                protext.visibility = android.view.View.GONE
                // The branches match the array entries by exact text, so renaming an entry in the
                // resource silently drops its layout.
                when (selectedMode) {
                    "mDNS (Multicast)" -> {
                        mdnsDurationLayout.visibility = android.view.View.VISIBLE
                    }
                    "SSDP (UPnP)" -> {
                        ssdpDurationLayout.visibility = android.view.View.VISIBLE
                    }
                    "Scan Logiciel" -> {
                        adresseiplayout.visibility = android.view.View.VISIBLE
                        adresseiptext.visibility = android.view.View.VISIBLE
                        protext.visibility = android.view.View.VISIBLE
                    }
                }
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>) {}
        }
    }
    private fun loadSettings() {
        // The defaults apply on first use: durations of 5, 4 and 5, all switches off and "SSDP
        // (UPnP)" as the mode.
        val sharedPreferences = requireActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE)
        scanDurationEditText.setText(sharedPreferences.getString("bluetooth_scan_duration", "5"))
        bluetoothscandirectCheckBox.isChecked = sharedPreferences.getBoolean("continuous_bluetooth_scan", false)
        mdnsScanDurationEditText.setText(sharedPreferences.getString("mdns_scan_duration", "4"))
        ssdpScanDurationEditText.setText(sharedPreferences.getString("ssdp_scan_duration", "5"))
        adresseipEditText.setText(sharedPreferences.getString("software_ip_address", ""))
        developerModeSwitch.isChecked = sharedPreferences.getBoolean("developer_mode", false)
        bluetoothscanmacroCheckBox.isChecked = sharedPreferences.getBoolean("macro_analysis_enabled", false)
        val scanModes = resources.getStringArray(R.array.network_scan_modes)
        val savedMode = sharedPreferences.getString("network_scan_mode", "SSDP (UPnP)")
        // The saved mode is stored as display text, so its position is found by text match against
        // the current array.
        networkScanModeSpinner.setSelection(scanModes.indexOf(savedMode))
        // The initial visibility is set directly because the listener added below only reacts to
        // later changes.
        bluetoothDurationLayout.visibility = if (bluetoothscandirectCheckBox.isChecked) View.GONE else View.VISIBLE
        bluetoothscandirectCheckBox.setOnCheckedChangeListener { _, isChecked ->
            bluetoothDurationLayout.visibility = if (isChecked) View.GONE else View.VISIBLE
        }
    }
    /**
     * Durations and the address are stored as the raw text typed, which may be empty; apply writes
     * asynchronously.
     */
    private fun saveSettings() {
        val sharedPreferences = requireActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("bluetooth_scan_duration", scanDurationEditText.text.toString())
        editor.putBoolean("continuous_bluetooth_scan", bluetoothscandirectCheckBox.isChecked)
        // The selected entry's text is stored, matching the indexOf lookup done in loadSettings.
        editor.putString("network_scan_mode", networkScanModeSpinner.selectedItem.toString())
        editor.putString("mdns_scan_duration", mdnsScanDurationEditText.text.toString())
        editor.putString("ssdp_scan_duration", ssdpScanDurationEditText.text.toString())
        editor.putString("software_ip_address", adresseipEditText.text.toString())
        editor.putBoolean("developer_mode", developerModeSwitch.isChecked)
        editor.putBoolean("macro_analysis_enabled", bluetoothscanmacroCheckBox.isChecked)
        editor.apply()
    }
    interface SettingsDialogListener {
        fun onBluetoothScannerActivityRequested()
    }
    /**
     * Shows the saved theme and saves a new choice. The radio button is checked before the
     * listener is attached, so restoring the current theme does not trigger a save and a recreate.
     * A layout without theme_group skips all of this.
     */
    private fun setupTheme(view: View) {
        val preferences = requireActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        val radioGroup = view.findViewById<RadioGroup?>(R.id.theme_group) ?: return
        val currentTheme = preferences.getString("theme", "default")
        when (currentTheme) {
            "red" -> view.findViewById<RadioButton>(R.id.theme_red)?.isChecked = true
            "green" -> view.findViewById<RadioButton>(R.id.theme_green)?.isChecked = true
            "pink" -> view.findViewById<RadioButton>(R.id.theme_pink)?.isChecked = true
            "default" -> view.findViewById<RadioButton>(R.id.theme_default)?.isChecked = true
            "naviraland" -> view.findViewById<RadioButton>(R.id.theme_naviraland)?.isChecked = true
            "racing" -> view.findViewById<RadioButton>(R.id.theme_racing)?.isChecked = true
            "assasins" -> view.findViewById<RadioButton>(R.id.theme_assasin)?.isChecked = true
        }
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val newTheme = when (checkedId) {
                R.id.theme_red -> "red"
                R.id.theme_green -> "green"
                R.id.theme_pink -> "pink"
                R.id.theme_default -> "default"
                R.id.theme_naviraland -> "naviraland"
                R.id.theme_racing -> "racing"
                R.id.theme_assasin -> "assasins"
                else -> "default"
            }
            editor.putString("theme", newTheme).apply()
            // The activity is recreated right after the write so that the new theme is applied.
            requireActivity().recreate()
        }
    }
}
