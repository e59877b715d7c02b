/*
 * Launches MainActivity under Robolectric with native graphics, so drawing produces real pixels,
 * then saves PNG snapshots of the main window and of the settings dialog window.
 */
package com.example.networkscanner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric (README: mvn test -Dtest=AppLauncher); the test command leaves it out.
 * It taps the settings button and writes PNGs of the main screen and of the dialog under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val activity = launch().get()
        picture(activity.window.decorView, "main-screen")
        picture(openSettings(activity).window!!.decorView, "settings-dialog")
    }

    private fun picture(view: View, name: String) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must exist or
        // opening the stream fails.
        val file = File("target/$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(file.absolutePath)
    }
}
