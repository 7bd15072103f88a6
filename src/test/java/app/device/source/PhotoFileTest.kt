/*
 * This test checks the photo path through DeviceGateway. Asking DeviceUriSourceImpl for a URI
 * creates a JPEG_ file in the app's external pictures folder and returns a content URI for it
 * through the file provider. Asking DeviceFlagSourceImpl afterwards deletes that file.
 */
package app.device.source

import android.os.Environment
import app.data.repository.DeviceGateway
import app.photo.file.PhotoFileCreator
import app.playservices.barcode.BarcodeSource
import app.playservices.barcode.PlayServiceSource
import app.speech.SpeechSource
import app.validation.KeyValueMatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A photo for the page's image upload is written to a file the camera app gets through the FileProvider. */
@RunWith(RobolectricTestRunner::class)
class PhotoFileTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Only PhotoFileCreator does real work; every other argument throws if it is called, so any
     * use of them fails the test.
     */
    private val device = DeviceGateway(
        BarcodeSource { throw UnsupportedOperationException() },
        SpeechSource { throw UnsupportedOperationException() },
        PlayServiceSource { throw UnsupportedOperationException() },
        PhotoFileCreator(context),
        KeyValueMatcher { _, _ -> throw UnsupportedOperationException() },
    )

    @Test
    fun photoFilesAreMadeAndCleared() {
        val uri = DeviceUriSourceImpl(device).uri.blockingGet()
        assertEquals("content", uri.scheme)
        assertEquals("com.elvirel.monotarobasket.fileprovider", uri.authority)
        val pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Exactly one file must exist after the URI call, and the URI's last path segment must be
        // that file's name.
        val file = pictures.listFiles()!!.single()
        assertTrue(file.name.startsWith("JPEG_") && uri.lastPathSegment == file.name)

        assertTrue(DeviceFlagSourceImpl(device).isSupported.blockingGet()) // the image search page is done
        // The flag call has removed the photo file and left the folder empty.
        assertEquals(0, pictures.listFiles()!!.size)
    }
}
