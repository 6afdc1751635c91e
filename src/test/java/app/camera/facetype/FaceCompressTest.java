/*
 * Robolectric tests that FaceTypeManager.compress reads a picture file and publishes a
 * FaceCapture, wrapped in Resource.Success, on the manager's cache LiveData. The face type is set
 * on the same singleton before compress runs, and the capture must carry that type back along with
 * the source path and a bitmap of unchanged size. setUp installs a base app component built on the
 * current test application before every test. A path with no file must publish nothing.
 */
package app.camera.facetype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import app.android.Components;
import app.common.lib.base.arch.data.Resource;
import app.guide.model.FaceCapture;
import com.mc.cpyr.lib_camera.FaceType;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Photo scan's first step: a picked picture is compressed into the face cache as a capture of the chosen face type. */
@RunWith(RobolectricTestRunner.class)
public class FaceCompressTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This runs before every test, so each one starts with a component built on the current
        // test application.
        Components.INSTANCE.setBaseAppComponent(new Components.BaseAppComponent(app, new Object()));
    }

    /**
     * Compression finishes asynchronously and may need the main looper to run before the cache is
     * set. So this idles the looper and sleeps 10 ms, up to 200 times (about 2 s), and returns
     * null if no value ever arrives.
     */
    private Object waitForCache() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object value = FaceTypeManager.INSTANCE.getCache().getValue();
            if (value != null) return value;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void pickedPictureBecomesACaptureOfTheChosenType() throws Exception {
        File picture = new File(app.getCacheDir(), "face.png");
        // 40x30 is not square, so any rotation would swap the width and height and fail the size
        // checks at the end.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The type must be set before compress; the capture is expected to report this same
        // constant.
        FaceTypeManager.INSTANCE.setType(FaceType.values()[1]);
        FaceTypeManager.INSTANCE.compress(app, picture.getPath());

        Object value = waitForCache();
        assertTrue(value instanceof Resource.Success);
        FaceCapture capture = (FaceCapture) ((Resource<?>) value).getData();
        // The capture's label is the exact path string that was passed to compress.
        assertEquals(picture.getPath(), capture.getLabel());
        assertEquals(FaceType.values()[1], capture.getType());
        assertNotNull(capture.getBitmap());
        // a gallery picture is neither turned nor mirrored
        assertEquals(40, capture.getBitmap().getWidth());
        assertEquals(30, capture.getBitmap().getHeight());
    }

    @Test
    public void missingPictureLeavesTheCacheEmpty() throws Exception {
        // No file exists at this path. After about 300 ms of idling, the cache must still be
        // unset, so a failed read publishes neither a value nor an error resource.
        FaceTypeManager.INSTANCE.compress(app, new File(app.getCacheDir(), "none.png").getPath());
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(FaceTypeManager.INSTANCE.getCache().getValue());
    }
}
