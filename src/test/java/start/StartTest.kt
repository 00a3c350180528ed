package start

import android.os.Looper
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.SplashActivity
import com.velrabex.whatsappweb.scanner.dualapp.ui.activity.UltraMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashHandsOverToTheMainScreenWhenNoAdFills() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next = app.nextStartedActivity
        var waited = 0
        // the splash's ad wait is timed by the wall clock, so real time must pass too
        while (next == null && waited < 20000) {
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            waited += 500
            next = app.nextStartedActivity
        }
        assertEquals(UltraMainActivity::class.java.name, next?.component?.className)
    }
}
