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

/** Camera job 1: the face camera page in the routed-fragment container. */
@RunWith(RobolectricTestRunner.class)
public class FaceCameraTest {

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
    }

    private ActivityController<FragmentContainerActivity> open(CameraPreviewFragment page) {
        ObjectStore store = new ObjectStore(null);
        ObjectStore.setInstance(store);
        store.put("Contain:Fragment", page);
        ActivityController<FragmentContainerActivity> c = Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void grantedCameraShowsThePreviewInItsFrame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPreviewFragment page = new CameraPreviewFragment();
        ActivityController<FragmentContainerActivity> c = open(page);
        CameraLayoutBinding binding = (CameraLayoutBinding) page.binding;
        assertEquals(1, binding.cameraFrame.getChildCount());
        assertEquals(page.getTextureView(), binding.cameraFrame.getChildAt(0));
        assertNotNull(page.getTextureView().getSurfaceTextureListener());
        c.pause().stop().destroy();
    }

    @Test
    public void refusedCameraClosesThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CameraPreviewFragment page = new CameraPreviewFragment();
        ActivityController<FragmentContainerActivity> c = open(page);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(c.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        c.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((CameraLayoutBinding) page.binding).cameraFrame.getChildCount());
        assertTrue(c.get().isFinishing());
    }
}
