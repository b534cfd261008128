package playback

/**
 * [Runnable] that runs the video player task it wraps; [kind] is the merge id its posters give
 * (0: the theory player's 250 ms progress repost, 1: ClickListener's play of the theory player,
 * 3: the hazard player's 150 ms progress repost) and is only kept.
 */
class DispatchingRunnable(val kind: Int, val target: Runnable) : Runnable {
    override fun run() {
        target.run()
    }
}
