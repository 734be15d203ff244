package com.fendavex.lockerapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.fendavex.lockerapp.ads.AdUtils
import com.fendavex.lockerapp.ads.AdmobInterAd
import com.fendavex.lockerapp.ads.RemoteConfigManager
import com.fendavex.lockerapp.objects.Misc
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Base of the tests: the app as Robolectric starts it, with the app-wide flags of a fresh process. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshProcess() {
        // These objects are process-wide and outlive each test's Application. Each test resets
        // them to fresh-process values so tests don't depend on order.
        Misc.appStartCount = 0
        Misc.importingImages = false
        Misc.isVideoPlaying = false
        Misc.isPasscodeActivity = false
        RemoteConfigManager.remoteConfig = null
        AdmobInterAd.isInterAdOpen = false
        AdUtils.adShowen = false
        // A test may set this property. It is cleared so the value does not leak into the next
        // test.
        System.clearProperty("remote.config.template")
        // FileProvider keeps the first app's files folder for the whole process.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * setup() runs create, start, postCreate, resume and makes the window visible.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Runs the main looper for the given time, giving background work a moment each step. */
    fun idle(millis: Long = 1000) {
        // The time is taken in 100 ms steps, rounding up. 2100 runs 21 steps, 150 runs 200 ms, and
        // 0 runs none.
        for (step in 0 until millis step 100) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Waits (up to 10 s) for background work, running what it posts to the main looper. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // After 10 s it gives up silently. The caller's next assertion then reports the failure.
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The activity started last, forgetting any started before it. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity.also { shadowOf(app).clearNextStartedActivities() }

    fun startedName(): String? = nextStarted()?.component?.className

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

    /** The row view at position, after laying the list out. */
    fun RecyclerView.row(position: Int): View {
        // This is a fixed 1080×1920 pass. Before any layout, findViewHolderForAdapterPosition
        // finds no holder and the !! throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
