/*
 * Drives the app under Robolectric the way a launcher would. It resolves the MAIN/LAUNCHER
 * activity, builds it, lets both the main looper and the wall clock run, and follows each activity
 * the app starts next, for up to eight screens. Each screen's decor view is drawn into a bitmap
 * and saved as a PNG. The chain ends when no activity is started within about ten seconds, when
 * the current screen finishes, or when a started class is not in the build.
 */
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android would: the manifest's MAIN/LAUNCHER activity, then each activity the app itself starts.
 * Prints each screen's class and writes its screenshot to target/screens/. Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
            ?: return println("AppStart: the manifest has no MAIN/LAUNCHER activity")
        // The resolved class name turns the launch intent into the first screen's intent.
        var intent: Intent? = launch.setClassName(app, info.name)
        var step = 0
        // Capping the chain at eight screens stops two activities that start each other from
        // looping forever.
        while (intent != null && step < 8) {
            val name = intent.component?.className ?: break
            val cls = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                return println("AppStart: $name is not in the build")
            }
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            println("AppStart: screen ${++step}: $name")
            intent = null
            // Forty rounds of 250 ms give each screen up to ten seconds, passing on the looper and
            // in real time alike.
            for (i in 0 until 40) {
                Thread.sleep(250) // some waits are timed by the wall clock
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                intent = shadowOf(app).nextStartedActivity
                // A finishing screen ends the wait early; if it started nothing, intent stays null
                // and the outer loop stops.
                if (intent != null || activity.isFinishing) break
            }
            // The screenshot is taken after the wait; for example, screen 1 being SplashActivity
            // gives 01-SplashActivity.png.
            screenshot(activity, "%02d-%s".format(step, cls.simpleName))
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // maxOf with 1 keeps createBitmap from throwing on a decor view that has zero width or
        // height because it was never laid out.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        // PNG ignores the quality argument; 100 is passed only because the call requires one.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("AppStart: screenshot $file")
    }
}
