/*
 * Shows the splash screen until SplashViewModel emits NavigateToMain, then opens MainActivity and
 * closes itself.
 */
package uk.syroza.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.base.BaseActivity
import splash.NavigateToMain
import uk.syroza.ui.MainActivity

@AndroidEntryPoint
class SplashActivity : BaseActivity() {

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. Because the view
            // model's channel buffers events, an event sent while the activity is stopped is
            // delivered once collection resumes.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow
                    .collectLatest {
                        when (it) {
                            NavigateToMain -> {
                                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                                startActivity(intent)
                                // Finishing removes the splash from the back stack, so pressing
                                // Back in MainActivity does not return here.
                                finish()
                            }
                        }
                    }
            }
        }
    }
}
