/*
 * Robolectric tests that drive the album screens, the media preview and document opening through
 * their real activities and fragments. Helpers launch ViewAlbumActivity with an Album as JSON,
 * seed folders under filesDir whose files contain their own names, and answer pickers with chosen
 * URIs. Assertions then read back the folders, started intents, toasts and pager position. Each
 * test starts from the flags AppTest resets.
 */
package com.fendavex.lockerapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fendavex.lockerapp.activities.PreviewMediaActivity
import com.fendavex.lockerapp.activities.ViewAlbumActivity
import com.fendavex.lockerapp.classes.Album
import com.fendavex.lockerapp.fragments.AlbumDocumentFragment
import com.fendavex.lockerapp.fragments.AlbumImagesFragment
import com.fendavex.lockerapp.fragments.AlbumVideosFragment
import com.fendavex.lockerapp.fragments.ShowVideoFragment
import com.fendavex.lockerapp.objects.Misc
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The album of each type, the preview, a document opened in another app. */
class AlbumTest : AppTest() {
    /**
     * The Album travels as JSON in the data extra; 300 ms of idling lets the activity place its
     * fragment before it is looked up.
     */
    private fun open(album: Album): Fragment {
        val intent = Intent(app, ViewAlbumActivity::class.java).putExtra("data", Gson().toJson(album))
        val activity = launch(ViewAlbumActivity::class.java, intent)
        idle(300)
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
    }

    /**
     * Each file's text is its own name, so a copy can be told apart by content even after
     * renaming; mkdir returning false for an existing folder is ignored.
     */
    private fun folder(name: String, vararg files: String) =
        File(app.filesDir, name).apply { mkdir(); files.forEach { File(this, it).writeText(it) } }

    private fun Fragment.listed(id: Int) = requireView().findViewById<RecyclerView>(id)!!.adapter!!.itemCount

    /** Answers the picker or camera the fragment opened with the given file, or with none. */
    private fun Fragment.pick(button: Int, uri: Uri?): Intent {
        requireView().click(button)
        // The captured request is answered through the activity as if the other app had returned
        // RESULT_OK with uri as data; a null uri models an answer with no file.
        val request = shadowOf(requireActivity()).nextStartedActivityForResult
        shadowOf(requireActivity()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        return request.intent
    }

    /**
     * Registers an activity named Camera for the action so the package manager can resolve that
     * capture intent.
     */
    private fun cameraFor(action: String) = shadowOf(app.packageManager).addResolveInfoForIntent(Intent(action),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })

    @Test
    fun eachAlbumTypeListsItsFilesAndImportsMore() {
        // Granting both permissions beforehand keeps permission requests out of the flow under
        // test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        cameraFor(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraFor(MediaStore.ACTION_VIDEO_CAPTURE)
        val photos = folder("Photos", "old.jpg")
        val images = open(Album(1, "Photos", 1))
        assertTrue(images is AlbumImagesFragment)
        assertEquals(1, images.listed(R.id.rvImages))
        assertEquals(View.GONE, images.requireView().findViewById<View>(R.id.llEmpty)!!.visibility)
        val picked = File(app.cacheDir, "new.jpg").apply { writeText("new") }
        assertEquals("image/*", images.pick(R.id.btnPhoto, Uri.fromFile(picked)).type)
        // The pick imports by copying: the folder now holds a second file whose content is "new",
        // whatever name it was given.
        assertEquals(setOf("old.jpg", "new"), photos.listFiles()!!.map { it.readText() }.toSet())
        // A camera that answers OK with no picture saves nothing.
        images.pick(R.id.btnCamera, null)
        assertEquals(2, photos.listFiles()!!.size)

        val videos = open(Album(2, "Videos", 2))
        assertTrue(videos is AlbumVideosFragment)
        assertEquals(View.VISIBLE, videos.requireView().findViewById<View>(R.id.llEmpty)!!.visibility)
        // The video is copied off the main thread; a camera that answers with no video saves nothing.
        var reader: Thread? = null
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.fromFile(picked)) { reader = Thread.currentThread(); picked.inputStream() }
        assertEquals("video/*", videos.pick(R.id.btnPhoto, Uri.fromFile(picked)).type)
        // "new" is three bytes, so a length of 3 means the background copy has finished.
        waitFor { File(app.filesDir, "Videos").listFiles()?.singleOrNull()?.length() == 3L }
        // The supplier recorded which thread opened the stream.
        assertNotSame(Looper.getMainLooper().thread, reader)
        videos.pick(R.id.btnCamera, null)
        // The imported copy carries an .mp4 extension, and the null camera answer added no second
        // file.
        assertTrue(File(app.filesDir, "Videos").listFiles()!!.single().name.endsWith(".mp4"))

        // The file sits under shareable so getUriForFile can map it to a content URI of the app's
        // provider.
        val shared = File(folder("shareable"), "letter.pdf").apply { writeText("%PDF") }
        val documents = open(Album(3, "Documents", 3))
        assertTrue(documents is AlbumDocumentFragment)
        val uri = FileProvider.getUriForFile(app, "com.fendavex.lockerapp.fileprovider", shared)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, documents.pick(R.id.btnAdd, uri).action)
        assertTrue(File(app.filesDir, "Documents").listFiles()!!.single().name.endsWith(".pdf"))
        // Reopening the album lists the imported document.
        assertEquals(1, open(Album(3, "Documents", 3)).listed(R.id.rvDocuments))
    }

    @Test
    fun previewFavouritesSharesRunsASlideshowAndDeletes() {
        val dir = folder("Photos", "a.jpg", "b.mp4", "c.jpg")
        val paths = listOf("a.jpg", "b.mp4", "c.jpg").map { File(dir, it).path }
        val intent = Intent(app, PreviewMediaActivity::class.java).putExtra("data", Gson().toJson(paths))
        // Three pages, the middle one a video.
        val preview = launch(PreviewMediaActivity::class.java, intent)
        val root = preview.window.decorView
        // Favouriting on the first page stores that page's path.
        root.click(R.id.ivFav)
        assertEquals(listOf(paths[0]), Misc.getFavList(app))
        // The heart follows the page shown.
        for ((page, icon) in listOf(1 to R.drawable.ic_fav, 0 to R.drawable.ic_fav_fill)) {
            // false switches pages without animation, so 100 ms of idling is enough for the icon
            // to follow.
            preview.binding.viewPager.setCurrentItem(page, false)
            idle(100)
            assertEquals(icon, shadowOf(preview.binding.ivFav.drawable).createdFromResId)
        }
        root.click(R.id.ivFav)
        assertEquals(emptyList<String>(), Misc.getFavList(app))

        root.click(R.id.ivShare)
        // Sharing finishes asynchronously, so the test waits until an activity is started; it is a
        // chooser wrapping the send intent.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val send = nextStarted()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.fendavex.lockerapp.fileprovider", stream.authority)
        // The shared file is a copy named my_image.jpg under shareable, holding the first page's
        // content.
        assertEquals("a.jpg", File(app.filesDir, "shareable/my_image.jpg").readText())

        root.click(R.id.ivPlayPause)
        // A little over 2 s moves the slideshow from page 0 to page 1.
        idle(2100)
        assertEquals(1, preview.binding.viewPager.currentItem)
        // ViewPager2 tags each page fragment with f plus its item id, here position 1.
        val video = preview.supportFragmentManager.findFragmentByTag("f1") as ShowVideoFragment
        video.binding.ivPlayPause.performClick()
        assertTrue(Misc.isVideoPlaying && video.binding.videoView.isPlaying)
        // While the video plays, 4.1 s pass with no page change.
        idle(4100)
        assertEquals(1, preview.binding.viewPager.currentItem)
        video.binding.ivPlayPause.performClick()
        assertFalse(Misc.isVideoPlaying)
        // Once the video is paused, the next 2.1 s move on to page 2.
        idle(2100)
        assertEquals(2, preview.binding.viewPager.currentItem)

        // Built through the controller so the test can drive pause, stop and destroy itself.
        val closed = Robolectric.buildActivity(PreviewMediaActivity::class.java, intent).setup()
        val again = closed.get()
        again.window.decorView.click(R.id.ivPlayPause)
        again.window.decorView.click(R.id.ivDelete)
        ShadowDialog.getLatestDialog().window!!.decorView.click(R.id.btnYes)
        // Confirming deletes the current page's file, shows a toast and finishes the screen.
        assertFalse(File(paths[0]).exists())
        assertEquals("File deleted.", toast())
        assertTrue(again.isFinishing)
        // The slideshow ends with the screen.
        closed.pause().stop().destroy()
        idle(2100)
        // 2.1 s would be enough for one slideshow step, so staying on page 0 shows that no step
        // ran after destroy.
        assertEquals(0, again.binding.viewPager.currentItem)

        // Sharing a file that is gone shows a message.
        launch(PreviewMediaActivity::class.java, intent).window.decorView.click(R.id.ivShare)
        // paths[0] was deleted above, so sharing the first page has no file to copy; 300 ms lets
        // the resulting work run.
        idle(300)
        assertEquals("Sorry some error occurred.", toast())
    }

    @Test
    fun leavingAnAlbumAsItOpensIsSafe() {
        for (type in 1..3) {
            val intent = Intent(app, ViewAlbumActivity::class.java).putExtra("data", Gson().toJson(Album(type.toLong(), "A$type", type)))
            // Each album type is torn down straight after resume; the idle runs anything posted
            // late, and the test passes if nothing throws.
            Robolectric.buildActivity(ViewAlbumActivity::class.java, intent).create().start().resume().pause().stop().destroy()
            idle(300)
        }
    }

    @Test
    fun documentOpensInAnotherAppThroughTheChooser() {
        folder("Documents", "report.pdf")
        val documents = open(Album(3, "Documents", 3))
        // row lays the list out first, so position 0 has a view holder to click.
        documents.requireView().findViewById<RecyclerView>(R.id.rvDocuments)!!.row(0).performClick()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The viewer gets read access to the content URI instead of a file path.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("com.fendavex.lockerapp.fileprovider", view.data!!.authority)
        // Reading through the resolver returns the stored document's text, so the URI resolves to
        // report.pdf's file.
        assertEquals("report.pdf", app.contentResolver.openInputStream(view.data!!)!!.reader().readText())
        assertTrue(view.data!!.path!!.endsWith(".pdf"))
    }
}
