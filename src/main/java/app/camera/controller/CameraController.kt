package app.camera.controller

import androidx.lifecycle.LifecycleOwner as oooo00OO_2
import OOO0OO.ooOoo0oo.o0000oO0.o0OOoO0O
import OOO0OO.ooOoo0oo.o0000oO0.o0o00o
import OOO0OO.ooOoo0oo.o0000oO0.oO00o00o
import OOO0OO.ooOoo0oo.o0000oO0.oOO0o0o
import OOO0OO.ooOoo0oo.o0000oO0.oOooo0O0

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.util.Log
import android.util.Rational
import android.util.Size

import androidx.camera.core.BaseCamera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroupLifecycleController
import androidx.lifecycle.Lifecycle

import app.util.codec.decryptBase64
import app.util.log.LogHelper
import app.animation.fly.ToastHelper

import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import lib.text.StringDecoder

class CameraController constructor(
  hostLifecycleOwner: oooo00OO_2,
  executor: Executor
) : CameraController2 {
  private lateinit var lifecycleOwner: oooo00OO_2
  private lateinit var preview: Preview
  private lateinit var imageAnalysis: ImageAnalysis
  private val maxCount = 1
  private val defaultWidth = 720
  private val defaultHeight = 1280
  private var width: Int = defaultWidth
  private var height: Int = defaultHeight
  private var sensorOrientation: Int = 90
  private var useFrontCamera = true
  private var captureState: Int = 0
  private var surfaceListener: PreviewMarker? = null
  private var surfaceConsumer: SurfaceTextureConsumer? = null
  private var frameListener: FrameListener? = null
  private var surfaceTexture: SurfaceTexture? = null

  init {
    LogHelper.instance.log(
      decryptBase64(
        byteArrayOf(),
        176
      )
    )
    lifecycleOwner = hostLifecycleOwner
    useFrontCamera = true
    sensorOrientation = 90
  }

  override fun getZoomLevel(): Int = captureState

  override fun isRecording(): Boolean = useFrontCamera

  override fun getOrientation(): Int = sensorOrientation

  override fun getSensorRotation(): Int {
    return when (getOrientation()) {
      90, 270 -> height
      else -> width
    }
  }

  override fun getLensFacing(): Int {
    return when (getOrientation()) {
      90, 270 -> width
      else -> height
    }
  }

  @SuppressLint("RestrictedApi")
  override fun stopRecording() {
    val face = if (useFrontCamera) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK
    CameraX.oO0ooooo().o0000oO0(face)
    CameraX.o0O0oo00()
    surfaceTexture?.let {
      it.release()
      surfaceTexture = null
    }
  }

  override fun setSurfaceConsumer(surfaceConsumer: SurfaceTextureConsumer) {
    this.surfaceConsumer = surfaceConsumer
  }

  override fun setFrameListener(frameListener: FrameListener) {
    this.frameListener = frameListener
  }

  override fun setTorch(useFrontCamera: Boolean) {
    this.useFrontCamera = useFrontCamera
  }

  fun setSurfaceListener(surfaceListener: PreviewMarker) {
    this.surfaceListener = surfaceListener
  }

  override fun hasFlash(): Boolean {
    when {
      //only support rear camera
      useFrontCamera -> {
        ToastHelper.showToast(
          decryptBase64(
            byteArrayOf(),
            73
          )
        )
        return false
      }
      captureState == 0 -> {
        captureState = maxCount
        return true
      }
      captureState == maxCount -> {
        captureState = 0
        return false
      }
    }
    return false
  }

  override fun takePicture() {
    LogHelper.instance.log(
      decryptBase64(
        byteArrayOf(),
        63
      ) + useFrontCamera + StringDecoder.decode(
        byteArrayOf(), 131
      ) + captureState
    )
    if (!useFrontCamera) {
      when {
        captureState == 1 -> {
          preview.oO00o0o0(true)
          // switch the torch off again after a short flash
          MainScope().launch {
            delay(500L)
            preview.oO00o0o0(false)
          }
        }
      }
    }
  }

  override fun startCamera() {
    CameraX.o0O0oo00()
    captureState = 0
    val face = if (useFrontCamera) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK
    val previewConfigBuilder = oOO0o0o.oO0ooooo(oO00o00o.oo00OooO()).apply {
      ooOoo0oo(face)
    }
    val resolution = Size(width, height)
    previewConfigBuilder.oO0ooooo.oooo00OO.put(o0OOoO0O.OOOO0O0, resolution)
    previewConfigBuilder.oO0ooooo.oooo00OO.put(o0OOoO0O.oo00OooO, Rational(resolution.width, resolution.height))
    preview = Preview(previewConfigBuilder.build())
    val surfaceFactory:Preview.ooOoo0oo = SurfaceProviderImpl(this)

    // register the preview output listener on the main thread executor
    val mainExecutor = OOO0OO.o0000oO0.oO0ooooo.o0O0oo00()
    OOO0OO.o0000oO0.oO0ooooo.oo00OooO()
    OOO0OO.OOO0OO.oO0ooooo.OOO0OO(true, "PreviewSurfaceCallback cannot be used with OnPreviewOutputUpdateListener.")
    preview.oOOooOO = mainExecutor
    val previousListener = preview.OOO0OO_3
    preview.OOO0OO_3 = surfaceFactory
    if (previousListener == null) {
      preview.oooOOOO = o0o00o.o0000oO0.ACTIVE
      preview.oo0oO0()
      val output = preview.O00000
      if (output != null) {
        preview.o0000o0O = true
        try {
          preview.oOOooOO.execute { surfaceFactory.oO0ooooo(output) }
        } catch (e: RejectedExecutionException) {
          Log.e("Preview", "Unable to post to the supplied executor.", e)
        }
      }
    } else if (previousListener !== surfaceFactory) {
      val output = preview.O00000
      if (output != null) {
        preview.oOOooOO(preview.OOOO0O0 as oOO0o0o, output.oo00OooO())
        preview.o0O0oo00()
      }
    }

    val analysisOptions = oO00o00o.oo00OooO()
    val analysisConfigBuilder = oOooo0O0.oO0ooooo(analysisOptions)
    analysisOptions.oooo00OO.put(OOO0OO.ooOoo0oo.o0000oO0.oooo00OO_2.oO0ooooo, face)
    analysisConfigBuilder.oO0ooooo.oooo00OO.put(o0OOoO0O.OOOO0O0, resolution)
    analysisConfigBuilder.oO0ooooo.oooo00OO.put(o0OOoO0O.oo00OooO, Rational(resolution.width, resolution.height))
    analysisConfigBuilder.oO0ooooo.oooo00OO.put(
      oOooo0O0.o0O0oooo,
      ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE
    )
    imageAnalysis =
      ImageAnalysis(
        analysisConfigBuilder.build()
      )

    // bind preview and analysis to the lifecycle owner
    val useCases = arrayOf<o0o00o>(preview, imageAnalysis)
    OOO0OO.o0000oO0.oO0ooooo.oo00OooO()
    val cameraX = CameraX.oo0oO0
    val controller: UseCaseGroupLifecycleController = cameraX.OOOO0O0(lifecycleOwner)
    val group = controller.ooOoo0oo()
    val controllers = cameraX.oo00OooO.o0000oO0()
    for (useCase in useCases) {
      for (otherController in controllers) {
        val otherGroup = otherController.ooOoo0oo()
        val contains = synchronized(otherGroup.o0000oO0) {
          otherGroup.oo00OooO.contains(useCase)
        }
        if (contains && otherGroup !== group) {
          throw IllegalStateException(String.format("Use case %s already bound to a different lifecycle.", useCase))
        }
      }
    }
    for (useCase in useCases) {
      val eventListener = useCase.OOOO0O0.OooOoO(null)
      if (eventListener != null) {
        eventListener.oO0ooooo(o0o00o.ooOoo0oo(useCase.OOOO0O0))
      }
    }

    // work out the suggested resolution for every camera in use
    val boundGroup = CameraX.oo0oO0.OOOO0O0(lifecycleOwner).ooOoo0oo()
    val boundUseCases = HashMap<String, MutableList<o0o00o>>()
    val newUseCases = HashMap<String, MutableList<o0o00o>>()
    for (useCase in boundGroup.oo00OooO()) {
      for (cameraId in useCase.o0000oO0()) {
        boundUseCases.getOrPut(cameraId) { ArrayList() }.add(useCase)
      }
    }
    for (useCase in useCases) {
      val cameraId: String = try {
        CameraX.oo00OooO(useCase.OOOO0O0 as OOO0OO.ooOoo0oo.o0000oO0.oooo00OO_2)
      } catch (e: CameraInfoUnavailableException) {
        throw IllegalArgumentException("Unable to get camera id for the camera device config.", e)
      }
      newUseCases.getOrPut(cameraId) { ArrayList() }.add(useCase)
    }
    for ((cameraId, cameraUseCases) in newUseCases) {
      val suggestedResolutions = CameraX.oo000().oo00OooO(cameraId, boundUseCases[cameraId], cameraUseCases)
      for (useCase in cameraUseCases) {
        val suggestedResolution = suggestedResolutions[useCase]
        val resolutionMap = HashMap<String, Size?>()
        resolutionMap[cameraId] = suggestedResolution
        for ((key, value) in useCase.O00000(resolutionMap)) {
          useCase.ooOoo0oo.put(key, value)
        }
      }
    }

    // attach the use cases to their cameras
    for (useCase in useCases) {
      synchronized(group.o0000oO0) {
        group.oo00OooO.add(useCase)
      }
      for (cameraId in useCase.o0000oO0()) {
        val camera: BaseCamera = CameraX.oo0oO0.oO0ooooo_4.oO0ooooo(cameraId)
        useCase.oO0ooooo_4.add(camera)
        useCase.o0000oO0_3.put(cameraId, camera.oo000())
        useCase.OOO0OO(cameraId)
      }
    }
    synchronized(controller.oo000) {
      if (controller.oo0oO0.o0000oO0().isAtLeast(Lifecycle.State.STARTED)) {
        controller.o0O0oo00.ooOoo0oo()
      }
      for (useCase in controller.o0O0oo00.oo00OooO()) {
        useCase.oo0oO0()
      }
    }
    preview.oO00o0o0(false)
  }


  override fun unbindCamera() {
    preview.oO00o0o0(false)
    stopRecording()
    useFrontCamera = !useFrontCamera
    startCamera()
  }
}
