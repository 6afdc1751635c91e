/*
 * Runs a camera preview drawn by a separate render thread. The controller hands over its
 * SurfaceTexture and signals each frame, and the TextureView's surface goes to the render handler
 * as the output. The thread lives as long as the fragment, while the controller, the buttons and
 * the permission request are set up again with each new view. A capture's bitmap returns through a
 * static callback into capturedBitmap.
 */
package com.mc.cpyr.module_photo.fragment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.camera.controller.BitmapCallback
import app.camera.controller.CameraController
import app.camera.controller.FrameListener
import app.camera.controller.SurfaceTextureConsumer
import app.camera.core.engine.controller.ClickActions
import app.camera.permission.CameraPermissionCallback
import app.camera.view.CameraTextureView
import app.photo.databinding.CameraBinding
import app.photo.databinding.CameraLayoutBinding
import app.preview.gl.RenderHandler
import app.preview.gl.RenderThread
import net.rmkandroidrza.dwuctsalgebra.R
import java.lang.ref.WeakReference

/**
 * 人脸相机：相机预览经渲染线程的美颜滤镜画到 TextureView，拍照得到滤镜后的画面
 */
class CameraPreviewFragment : Fragment() {

    lateinit var binding: ViewDataBinding
    lateinit var cameraController: CameraController
    lateinit var cameraView: CameraTextureView

    /** 预览画在这个视图上 */
    val textureView: TextureView
        get() = cameraView

    /**
     * Lazy, so the context is read only on first use, after attach; one thread serves every view
     * this fragment creates.
     */
    val renderThread: RenderThread by lazy { RenderThread(requireContext().applicationContext) }

    /** 拍下的画面 */
    val capturedBitmap = MutableLiveData<Bitmap>()

    val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            val handler = renderThread.handler
            // The Surface that wraps the view's texture travels as the message object, so the
            // render thread sets up its output on its own thread.
            handler.sendMessage(handler.obtainMessage(RenderHandler.MSG_INIT_SURFACE, Surface(surface)))
            renderThread.postSize(width, height)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            renderThread.postSize(width, height)
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    /**
     * Registered at construction because the Activity Result API requires registration before the
     * fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        CameraPermissionCallback(this).invoke(granted)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.axa, container, false)
        // the binding takes its root (index 0) by the processed layout's root tag, then clears it
        root.tag = "layout/axa_0"
        binding = CameraBinding(null as DataBindingComponent?, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraController = CameraController(viewLifecycleOwner, ContextCompat.getMainExecutor(requireContext()))
        renderThread.running = true
        // A Thread can start only once; after the view is recreated the same thread is already
        // running, so only a NEW one is started.
        if (renderThread.state == Thread.State.NEW) renderThread.start()
        cameraController.setSurfaceConsumer(object : SurfaceTextureConsumer {
            override fun accept(surfaceTexture: SurfaceTexture) {
                // Held weakly, so this reference alone does not keep the camera's texture alive.
                renderThread.surfaceTextureRef = WeakReference(surfaceTexture)
                renderThread.textureDirty = true
            }
        })
        cameraController.setFrameListener(object : FrameListener {
            override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
                // Each frame becomes a message, so drawing happens on the render thread rather
                // than on the main executor.
                renderThread.handler.sendEmptyMessage(RenderHandler.MSG_FRAME)
            }
        })
        // The binding built in onCreateView must be a CameraLayoutBinding, or this cast throws.
        val layout = binding as CameraLayoutBinding
        layout.closeButton.setOnClickListener { requireActivity().finish() }
        layout.backButton.setOnClickListener { requireActivity().finish() }
        layout.switchCameraButton.setOnClickListener { cameraController.unbindCamera() }
        layout.flashButton.setOnClickListener { cameraController.hasFlash() }
        layout.captureButton.setOnClickListener { takePicture() }
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /** 闪光后读出当前滤镜画面 */
    fun takePicture() {
        cameraController.takePicture()
        // The callback is set before MSG_CAPTURE is sent, so a bitmap coming back through it after
        // that message finds this fragment; postValue accepts calls from any thread.
        ClickActions.ActionClickListener.bitmapCallback = object : BitmapCallback {
            override fun onBitmapReady(bitmap: Bitmap) {
                capturedBitmap.postValue(bitmap)
            }
        }
        renderThread.handler.sendEmptyMessage(RenderHandler.MSG_CAPTURE)
    }

    override fun onDestroyView() {
        // Guards against a view torn down before onViewCreated set the controller.
        if (::cameraController.isInitialized) {
            cameraController.stopRecording()
        }
        // Clearing the static callback stops it holding this fragment's LiveData once the view is
        // gone.
        ClickActions.ActionClickListener.bitmapCallback = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Done in onDestroy, not onDestroyView, because the thread outlives each recreation of the
        // view.
        renderThread.handler.quit()
        super.onDestroy()
    }
}
