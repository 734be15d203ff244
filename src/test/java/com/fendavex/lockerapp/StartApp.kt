package com.fendavex.lockerapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (README), not a test: Robolectric plays Android, the host. It creates App from the
 * manifest, launches the launcher activity with the MAIN/LAUNCHER intent, starts each activity the
 * app asks for, runs the main looper until the app stops moving on, then prints the activity in
 * front and writes a picture of its screen to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric starts no manifest providers, so the androidx.startup initializers are run
        // here.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var front: Activity? = null
        while (intent != null) {
            val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            front = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            intent = null
            // Each of up to 40 rounds sleeps 20 ms of real time and runs 500 ms of looper time.
            // The loop moves on at the first activity started, and stops after 20 s of looper time
            // with none.
            for (step in 1..40) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                intent = shadowOf(app).nextStartedActivity ?: continue
                break
            }
        }
        println("In front: ${front!!.javaClass.name}")
        val view = front.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The target folder must already exist, or opening the stream throws.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
