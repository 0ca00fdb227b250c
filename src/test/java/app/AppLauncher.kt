/*
 * Inherits AppTest's setup, so the app already points at the local ApiServer before the file's
 * server list replaces the default four. The 360x640 dp qualifier at xxhdpi (3x) gives a 1080x1920
 * px window, which matches the bitmap, so the drawing fills it exactly. Native graphics mode makes
 * draw produce real pixels.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import com.app.mobile.onboarding.OnBoardingActivity
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): serves stubs/servers.json from the API
 * stand-in, launches the launcher activity, prints the texts on screen and saves a picture of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppLauncher : AppTest() {
    @Test
    fun start() {
        api.setServers(File("stubs/servers.json").readText())
        val activity = launch<OnBoardingActivity>()
        // More than two visible texts is taken to mean the first page has rendered.
        idleUntil("the first page") { visibleTexts(activity.window.decorView).size > 2 }
        println("API stand-in: " + api.baseUrl())
        println("On screen (${activity.javaClass.simpleName}):")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        activity.window.decorView.draw(Canvas(bitmap))
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/app-start.png")
    }
}
