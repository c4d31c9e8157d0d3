package com.peltenia.ptphoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import backend.BackendServer
import com.peltenia.ptphoto.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Paths

/**
 * What `./start` runs (not a test: its name keeps it out of `mvn verify`): the backend stand-in on a free loopback
 * port, the app started the way the launcher starts it (Robolectric makes the Application, then SplashActivity gets
 * the launcher intent), and a PNG of what the screen shows, written to the file named by the property `start.screen`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen {
    @Test
    fun launch() {
        val out = File(System.getProperty("start.screen") ?: return)
        val backend = BackendServer.start(0, Paths.get("stubs/backend/data"))
        System.setProperty("backend.url", backend.url())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        out.absoluteFile.parentFile.mkdirs()
        out.outputStream().use { screen(splash).compress(Bitmap.CompressFormat.PNG, 100, it) }
        backend.stop()
    }

    /** The activity's window, dimmed, with the dialog shown over it centred, as the window manager places it. */
    private fun screen(activity: Activity): Bitmap {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return bitmap
        val view = dialog.window!!.decorView
        canvas.drawColor(Color.argb((255 * dialog.window!!.attributes.dimAmount).toInt(), 0, 0, 0))
        canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
        view.draw(canvas)
        return bitmap
    }
}
