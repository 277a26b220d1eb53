package app.webview

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat

/**
 * Base of the screens whose Compose content draws behind the status and navigation bars (article
 * detail, in-app browser); the content pads itself for the system bars.
 */
abstract class FullScreenActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
