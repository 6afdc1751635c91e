/*
 * Runs the camera preview fragment inside the routed-fragment container activity under
 * Robolectric. It checks four things: the preview view the fragment attaches, how it reacts to a
 * granted or refused camera permission, its labelled buttons with their pressed colours, and its
 * return from the back stack. Every test goes through open, which puts the fragment in a fresh
 * ObjectStore under "Contain:Fragment" before the activity is built, so the container shows that
 * very instance. tearDown clears the process-wide store afterwards. The camera permission is set
 * on the shadow application before open, because the fragment acts on it while the activity
 * starts.
 */
package com.mc.cpyr.module_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import app.base.framework.core.page.store.ObjectStore;
import app.container.FragmentContainerActivity;
import app.photo.databinding.CameraLayoutBinding;
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The face camera page in the routed-fragment container. */
@RunWith(RobolectricTestRunner.class)
public class FaceCameraTest {

    @After
    public void tearDown() {
        // Resetting the shared instance keeps the fragment placed by one test from reaching the
        // container built in the next.
        ObjectStore.setInstance(null);
    }

    private ActivityController<FragmentContainerActivity> open(CameraPreviewFragment page) {
        ObjectStore store = new ObjectStore(null);
        ObjectStore.setInstance(store);
        // The entry has to be in place before setup(), which creates, starts and resumes the
        // activity in one call.
        store.put("Contain:Fragment", page);
        ActivityController<FragmentContainerActivity> c = Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        // Draining the main looper runs posted work such as fragment transactions, so the page's
        // binding and views exist when open returns.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void grantedCameraShowsThePreviewInItsFrame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPreviewFragment page = new CameraPreviewFragment();
        ActivityController<FragmentContainerActivity> c = open(page);
        // The binding field is typed generally, so each test casts it to the camera layout's
        // binding class.
        CameraLayoutBinding binding = (CameraLayoutBinding) page.binding;
        // Exactly one child is expected, and the next line requires it to be the page's texture
        // view.
        assertEquals(1, binding.cameraFrame.getChildCount());
        assertEquals(page.getTextureView(), binding.cameraFrame.getChildAt(0));
        // A surface listener on the texture view shows the page has hooked the preview to the
        // texture's surface lifecycle.
        assertNotNull(page.getTextureView().getSurfaceTextureListener());
        // Walking the activity through pause, stop and destroy lets the page release what it
        // opened for the preview.
        c.pause().stop().destroy();
    }

    @Test
    public void refusedCameraClosesThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraPreviewFragment page = new CameraPreviewFragment();
        ActivityController<FragmentContainerActivity> c = open(page);
        // With the permission denied, the page asks for it; the shadow activity records that
        // request so the test can answer it.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(c.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The reply reuses the recorded request code so it is routed back to whoever asked.
        c.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        // The denial's effects may be posted to the main looper, so they are run before checking
        // that no preview was attached and the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((CameraLayoutBinding) page.binding).cameraFrame.getChildCount());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void eachButtonShowsItsWordAndItsPressedState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPreviewFragment page = new CameraPreviewFragment();
        ActivityController<FragmentContainerActivity> c = open(page);
        CameraLayoutBinding b = (CameraLayoutBinding) page.binding;
        // Each of the six buttons must have a TextView sibling whose labelFor points at it.
        android.widget.ImageButton[] buttons = {b.backButton, b.closeButton, b.galleryButton, b.captureButton, b.switchCameraButton, b.flashButton};
        java.util.Set<String> words = new java.util.HashSet<>();
        for (android.widget.ImageButton button : buttons) {
            android.view.ViewGroup parent = (android.view.ViewGroup) button.getParent();
            android.widget.TextView label = null;
            // The scan covers every child of the button's parent and keeps the last TextView that
            // labels this button.
            for (int i = 0; i < parent.getChildCount(); i++) {
                android.view.View child = parent.getChildAt(i);
                if (child instanceof android.widget.TextView && ((android.widget.TextView) child).getLabelFor() == button.getId()) {
                    label = (android.widget.TextView) child;
                }
            }
            assertNotNull(label);
            assertTrue(label.getText().length() > 0);
            // A non-zero width shows layout has run, so the position checks below compare real
            // coordinates rather than zeros.
            assertTrue(button.getWidth() > 0);
            // The label must share the button's left edge and its bottom edge.
            assertEquals(button.getLeft(), label.getLeft());
            assertEquals(button.getBottom(), label.getBottom());
            words.add(label.getText().toString());
            android.graphics.drawable.Drawable art = button.getBackground();
            // The background is state-driven: setting the state picks which drawable getCurrent
            // returns, with enabled alone standing for released.
            art.setState(new int[] {android.R.attr.state_enabled});
            // The cast requires each state to resolve to a GradientDrawable; its colour is read as
            // the ColorStateList's default colour.
            int released = ((android.graphics.drawable.GradientDrawable) art.getCurrent()).getColor().getDefaultColor();
            art.setState(new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed});
            int pressed = ((android.graphics.drawable.GradientDrawable) art.getCurrent()).getColor().getDefaultColor();
            assertTrue(released != pressed);
        }
        // Six distinct texts in the set mean no two buttons share a label.
        assertEquals(6, words.size());
        c.pause().stop().destroy();
    }

    @Test
    public void comingBackOverTheBackStackShowsThePreviewAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPreviewFragment page = new CameraPreviewFragment();
        ActivityController<FragmentContainerActivity> c = open(page);
        androidx.fragment.app.FragmentManager fragments = c.get().getSupportFragmentManager();
        // Replacing the content with a blank fragment on the back stack takes the camera page off
        // screen.
        fragments.beginTransaction().replace(android.R.id.content, new androidx.fragment.app.Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // Popping the back stack brings the camera page back.
        fragments.popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
        // After the return, the render thread must still be running and the preview must be
        // attached exactly once.
        assertTrue(page.getRenderThread().isAlive());
        assertEquals(1, ((CameraLayoutBinding) page.binding).cameraFrame.getChildCount());
        c.pause().stop().destroy();
    }
}
