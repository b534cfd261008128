/*
 * Robolectric tests that drive MainActivity through the side menu and the checklist tab. They
 * cover the blog list and its paywall lock, article pages, reloads from a swapped local backend,
 * and the content entries on the home banner and side menu. Each UI action is followed by
 * Launcher.settle. Waits that may take longer go through Launcher.idleUntil, and its result is
 * asserted so a wait that never succeeds fails the test.
 */
package uk.syroza

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.navigation.findNavController
import app.databinding.BlogItemBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.syroza.ui.MainActivity
import uk.syroza.ui.blog.BlogFragment
import uk.syroza.ui.blog.article.ArticleFragment
import uk.syroza.ui.paywall.PaywallDialogFragment
import uk.syroza.ui.sidemenu.SideMenuFragment

@RunWith(RobolectricTestRunner::class)
class BlogTest {

    @Before
    fun pastTheIntro() {
        // commit() writes synchronously, so the setting is stored before any test calls
        // Launcher.start.
        Launcher.settings.edit().putBoolean("core.is.update", false).commit()
    }

    private fun openSideMenu(main: MainActivity): SideMenuFragment {
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.sideMenuFragment)
        Launcher.settle()
        // The !! fails the test at once if navigation did not leave a SideMenuFragment.
        return Launcher.fragment<SideMenuFragment>(main)!!
    }

    /** Side menu -> Blog, until its list shows [count] posts. */
    private fun openBlog(main: MainActivity, count: Int = 3): BlogFragment {
        openSideMenu(main).binding.secondItem.performClick()
        Launcher.settle()
        val blog = Launcher.fragment<BlogFragment>(main)!!
        // With the default count of 3, this waits until the adapter holds the three shipped posts.
        assertTrue(Launcher.idleUntil { blog.binding.recyclerView.adapter?.itemCount == count })
        return blog
    }

    /** The rows of the list, each scrolled into view. */
    private fun rows(blog: BlogFragment): List<BlogItemBinding> {
        val list = blog.binding.recyclerView
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            // Settling after each scroll lets the row be laid out, because
            // findViewHolderForAdapterPosition returns null for positions that are not laid out.
            Launcher.settle(100)
            BlogItemBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView)
        }
    }

    /** Opens the first article and comes back: the blog reloads its posts as it shows again. */
    private fun readAndComeBack(main: MainActivity, blog: BlogFragment) {
        rows(blog)[0].root.performClick()
        Launcher.settle()
        main.onBackPressedDispatcher.onBackPressed()
        Launcher.settle()
    }

    /** A local server whose posts are [posts] (JSON), made the app's backend until [block] ends. */
    private fun withPosts(posts: String, block: () -> Unit) {
        Launcher.backend
        // createTempFile only gives a unique path. Deleting that file and calling mkdirs on the
        // same path turns it into an empty directory for posts.json.
        val dir = File.createTempFile("posts", "").apply { delete(); mkdirs() }
        File(dir, "posts.json").writeText(posts)
        val server = localbackend.LocalBackendServer.start(0, dataDir = dir).useAsBackend()
        // The finally block stops the server and restores the default backend even when the block
        // fails, so later steps do not see these posts.
        try { block() } finally { server.stop(); Launcher.backend.useAsBackend() }
    }

    private val shippedPosts get() = File("stubs/localbackend/data/posts.json").readText()

    @Test
    fun theBlogListsThePostsLocksAllButTwoForAFreeUserAndOpensAnArticle() {
        val main = Launcher.start()
        val blog = openBlog(main)
        Launcher.settle()
        val rows = rows(blog)
        assertEquals(listOf("Five habits that help you pass the theory test", "Spotting hazards early", "What to bring on test day"),
            rows.map { it.textTitle.text.toString() })
        // Only the third row is locked, which leaves two posts open to a free user.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), rows.map { it.icLock.visibility })
        rows[2].root.performClick()
        Launcher.settle()
        assertNotNull(Launcher.fragment<PaywallDialogFragment>(main))
        Launcher.fragment<PaywallDialogFragment>(main)!!.dismiss()
        Launcher.settle()
        // Rows are read again after the dialog closes rather than reusing the earlier bindings.
        rows(blog)[1].root.performClick()
        Launcher.settle()
        val article = Launcher.fragment<ArticleFragment>(main)!!
        // The shadow exposes the HTML last passed to loadDataWithBaseURL, which is the rendered
        // article.
        val page = shadowOf(article.requireView().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        // Passing the page as the assertion message prints it if a fragment is missing.
        assertTrue(page, "<h3>Spotting hazards early</h3>" in page && "by Sample Editor" in page && "A developing hazard" in page)
    }

    @Test
    fun theBlogReloadsNewPostsAndKeepsItsListWhenThePostsAreRejected() {
        val main = Launcher.start()
        val blog = openBlog(main)
        // Strips the closing bracket of the shipped three-post array and appends a fourth post
        // plus a new bracket, so the list should grow from 3 to 4.
        val fourth = shippedPosts.trimEnd().removeSuffix("]") + """, {"id": 304, "title": {"rendered": "Night driving"},
            "excerpt": {"rendered": "<p>Lights.</p>"}, "content": {"rendered": "<p>Dip your lights.</p>"},
            "_embedded": {"author": [{"name": "Sample Editor"}], "wp:featuredmedia": []}}]"""
        withPosts(fourth) {
            readAndComeBack(main, blog)
            assertTrue(Launcher.idleUntil { blog.binding.recyclerView.adapter?.itemCount == 4 })
        }
        // a post without its authors: the parser rejects the batch and the list stays
        withPosts(fourth.replace("""{"author": [{"name": "Sample Editor"}], "wp:featuredmedia": []}""", """{"wp:featuredmedia": []}""")) {
            readAndComeBack(main, blog)
            Launcher.settle(1500)
            // The fourth row still shows the post from the earlier accepted batch, so the rejected
            // batch did not clear the list.
            assertEquals("Night driving", rows(blog)[3].textTitle.text.toString())
            // a pull to refresh that brings nothing new still ends its spinner
            val swipe = blog.binding.swipeRefresh
            // Turning the spinner on first means the wait below only passes if the refresh turns
            // it off.
            swipe.isRefreshing = true
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            assertTrue(Launcher.idleUntil { !swipe.isRefreshing })
        }
    }

    @Test
    fun theChecklistTabOpensTheAdviceBlogOnTheWeb() {
        val main = Launcher.start()
        main.window.decorView.tap("Car")
        main.window.decorView.tap("Checklist")
        main.window.decorView.tap("Driving advice blog")
        // Reads the intent the app started from Robolectric's shadow of the application.
        val intent = shadowOf(Launcher.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the prefix of the address is checked.
        assertTrue(intent.dataString!!.startsWith("https://www.motoring.example/drive/advice/learning-to-drive/"))
    }

    @Test
    fun theContentStackEntriesReachTheHomeBannerAndTheSideMenu() {
        val main = Launcher.start()
        main.window.decorView.tap("Car")
        // a free user: the enabled breakdown offer in the entries shows the banner
        assertTrue(Launcher.idleUntil { main.window.decorView.findText("Get breakdown cover") != null })
        // The side menu's texts are collected once, and the list's toString is used as the
        // assertion message.
        val menu = Launcher.texts(openSideMenu(main).requireView())
        assertTrue(menu.toString(), "Free breakdown cover" in menu && "Motoring news" in menu && "Join a motor club" in menu)
    }
}
