/*
 * Plays a single tutor clip full screen. onCreate reads the clip id from the intent and waits for
 * the repository lookup, closing the screen if the id or clip is missing; otherwise it sets up the
 * UI and builds an ExoPlayer that starts on its own, while the clip is marked as viewed on an IO
 * coroutine. onStop pauses and remembers whether playback was wanted, onStart resumes in that
 * case, and onDestroy releases the player. player stays null until setupPlayer runs, so the
 * lifecycle methods use ?. calls.
 */
package uk.syroza.ui.theory.tutor.video

import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TheoryTutorVideoBinding
import app.insets.handleCutoutPadding
import app.io.setSystemBarsLight as updateSystemBars
import app.insets.updateTopStatusBarMargin
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import media.ClipUris
import uk.syroza.R
import uk.syroza.data.TheoryTutorClip
import uk.syroza.repo.TheoryTutorRepository

@AndroidEntryPoint
class TheoryTutorVideoActivity : BaseActivity(3) {

    @Inject
    lateinit var theoryTutorRepository: TheoryTutorRepository

    lateinit var binding: TheoryTutorVideoBinding
    var player: ExoPlayer? = null
    /**
     * Set only in onStop and cleared once used in onStart, so coming back resumes only a clip that
     * was playing.
     */
    private var resumeOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to the window and the inflated views.
        setTheme(R.style.Base_Theme_DrivetestTheoryApp_Player)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = TheoryTutorVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback {
            finish()
        }

        // -1 marks a missing extra.
        val clipId = intent.getIntExtra("clip_id", -1)
        if (clipId == -1) {
            finish()
            return
        }

        // runBlocking holds onCreate until the lookup returns; a null clip finishes before any
        // player exists.
        val clip = runBlocking { theoryTutorRepository.getClip(clipId) } ?: run {
            finish()
            return
        }

        setupUi()
        setupPlayer(clip)
    }

    private fun setupUi() {
        binding.btnClose.updateTopStatusBarMargin()
        binding.playerView.handleCutoutPadding()
        
        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    private fun setupPlayer(clip: TheoryTutorClip) {
        // Tied to lifecycleScope, so this write can be cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.IO) {
            theoryTutorRepository.database.theoryTutorDao().markClipViewed(clip.clipId)
        }

        val uri = ClipUris.uri(this, clip)
        player = ExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            setPlayWhenReady(true)
            prepare()
        }

        binding.playerView.player = player

        // Stretch the video surface to fill the player
        binding.playerView.post {
            val videoSurfaceView = binding.playerView.videoSurfaceView
            if (videoSurfaceView is SurfaceView) {
                val params = videoSurfaceView.layoutParams as android.widget.FrameLayout.LayoutParams
                params.width = android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                params.height = android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.CENTER
                videoSurfaceView.layoutParams = params
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (resumeOnStart) {
            player?.play()
            resumeOnStart = false
        }
    }

    override fun onResume() {
        super.onResume()
        updateSystemBars(false)
    }

    override fun onStop() {
        super.onStop()
        // Paused while playing gives true, so onStart plays again; already paused gives false.
        resumeOnStart = player?.playWhenReady == true
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached before the player is released.
        binding.playerView.player = null
        player?.release()
        player = null
    }
}
