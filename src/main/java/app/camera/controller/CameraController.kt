/*
 * Sets up a CameraX preview and an image-analysis stream on the front or back lens and binds both
 * to a lifecycle owner by running CameraX's binding steps inline. useFrontCamera picks the lens,
 * and captureState is a 0/1 torch flag: hasFlash toggles it on the back lens only, and takePicture
 * reads it to flash the torch. startCamera must run on the main thread before takePicture or
 * unbindCamera, since it creates the lateinit preview those calls use. stopRecording unbinds
 * everything and frees the surface texture, and unbindCamera chains stop, lens flip and restart.
 */
package app.camera.controller

import androidx.lifecycle.LifecycleOwner
import androidx.camera.core.ImageOutputConfig
import androidx.camera.core.UseCase
import androidx.camera.core.MutableOptionsBundle
import androidx.camera.core.PreviewConfig
import androidx.camera.core.ImageAnalysisConfig
import androidx.camera.core.CameraDeviceConfig
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.core.util.Preconditions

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
  hostLifecycleOwner: LifecycleOwner,
  executor: Executor
) : CameraController2 {
  /**
   * Taken from the constructor argument in init and used by startCamera to look up the CameraX use
   * case group.
   */
  private lateinit var lifecycleOwner: LifecycleOwner
  /**
   * Both use cases are created fresh on every startCamera call; reading them earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var preview: Preview
  private lateinit var imageAnalysis: ImageAnalysis
  /**
   * The "on" value of captureState, which only moves between 0 and this value through hasFlash.
   */
  private val maxCount = 1
  private val defaultWidth = 720
  private val defaultHeight = 1280
  /**
   * Used as the target resolution and aspect ratio for both use cases, 720x1280 giving
   * Rational(720, 1280).
   */
  private var width: Int = defaultWidth
  private var height: Int = defaultHeight
  private var sensorOrientation: Int = 90
  private var useFrontCamera = true
  /**
   * Torch flag: 0 is off and maxCount is on; startCamera resets it to 0.
   */
  private var captureState: Int = 0
  private var surfaceListener: PreviewMarker? = null
  @JvmField var surfaceConsumer: SurfaceTextureConsumer? = null
  @JvmField var frameListener: FrameListener? = null
  /**
   * Released and cleared by stopRecording, so repeated stops do not release it twice.
   */
  var surfaceTexture: SurfaceTexture? = null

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

  /**
   * Returns the torch flag, 0 or 1.
   */
  override fun getZoomLevel(): Int = captureState

  override fun isRecording(): Boolean = useFrontCamera

  override fun getOrientation(): Int = sensorOrientation

  /**
   * For a sideways orientation (90 or 270) the dimensions swap, so with the fixed 90 this returns
   * height, 1280 by default; any other orientation returns width.
   */
  override fun getSensorRotation(): Int {
    return when (getOrientation()) {
      90, 270 -> height
      else -> width
    }
  }

  /**
   * The counterpart of getSensorRotation: at orientation 90 it returns width, 720 by default.
   */
  override fun getLensFacing(): Int {
    return when (getOrientation()) {
      90, 270 -> width
      else -> height
    }
  }

  @SuppressLint("RestrictedApi")
  override fun stopRecording() {
    val face = if (useFrontCamera) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK
    CameraX.getCameraFactory().cameraIdForLensFacing(face)
    CameraX.unbindAll()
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

  /**
   * Only stores the lens choice; it takes effect on the next startCamera.
   */
  override fun setTorch(useFrontCamera: Boolean) {
    this.useFrontCamera = useFrontCamera
  }

  fun setSurfaceListener(surfaceListener: PreviewMarker) {
    this.surfaceListener = surfaceListener
  }

  /**
   * Toggles the torch flag on the back lens: 0 becomes 1 and returns true, 1 becomes 0 and returns
   * false. On the front lens it shows a toast, returns false and leaves the flag unchanged. The
   * final return false covers any other flag value.
   */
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

  /**
   * Logs the lens flag and torch flag. On the back lens with the flag at 1, it turns the torch on
   * and a main-thread coroutine turns it off 500 ms later.
   */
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
          preview.enableTorch(true)
          // switch the torch off again after a short flash
          MainScope().launch {
            delay(500L)
            preview.enableTorch(false)
          }
        }
      }
    }
  }

  /**
   * Unbinds all use cases and resets the torch flag before rebuilding, so the flag matches the
   * enableTorch(false) at the end.
   */
  override fun startCamera() {
    CameraX.unbindAll()
    captureState = 0
    val face = if (useFrontCamera) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK
    val previewConfigBuilder = PreviewConfig.Builder(MutableOptionsBundle.create()).apply {
      setLensFacing(face)
    }
    val resolution = Size(width, height)
    // Target size and ratio go straight into the options bundle, giving Rational(720, 1280) with
    // the defaults.
    previewConfigBuilder.mutableConfig.options.put(ImageOutputConfig.OPTION_TARGET_RESOLUTION, resolution)
    previewConfigBuilder.mutableConfig.options.put(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, Rational(resolution.width, resolution.height))
    preview = Preview(previewConfigBuilder.build())
    val surfaceFactory:Preview.OnPreviewOutputUpdateListener = SurfaceProviderImpl(this)

    // register the preview output listener on the main thread executor
    val mainExecutor = CameraXExecutors.mainThreadExecutor()
    // Threads.checkMainThread throws off the main thread, so callers must invoke startCamera from
    // the UI thread.
    Threads.checkMainThread()
    Preconditions.checkState(true, "PreviewSurfaceCallback cannot be used with OnPreviewOutputUpdateListener.")
    preview.outputUpdateExecutor = mainExecutor
    // When no listener was set before, the preview is marked active and any latest output is
    // posted to the new listener on the main executor. When a different listener was set, the
    // config is rebuilt with the existing texture size and a reset is signalled.
    val previousListener = preview.subscribedPreviewOutputListener
    preview.subscribedPreviewOutputListener = surfaceFactory
    if (previousListener == null) {
      preview.state = UseCase.State.ACTIVE
      preview.notifyActive()
      val output = preview.latestPreviewOutput
      if (output != null) {
        preview.surfaceDispatched = true
        try {
          preview.outputUpdateExecutor.execute { surfaceFactory.onUpdated(output) }
        } catch (e: RejectedExecutionException) {
          // A rejected post is only logged; the listener then gets no initial output from this
          // path.
          Log.e("Preview", "Unable to post to the supplied executor.", e)
        }
      }
    } else if (previousListener !== surfaceFactory) {
      val output = preview.latestPreviewOutput
      if (output != null) {
        preview.updateConfigAndOutput(preview.useCaseConfig as PreviewConfig, output.textureSize)
        preview.notifyReset()
      }
    }

    val analysisOptions = MutableOptionsBundle.create()
    val analysisConfigBuilder = ImageAnalysisConfig.Builder(analysisOptions)
    analysisOptions.options.put(CameraDeviceConfig.OPTION_LENS_FACING, face)
    analysisConfigBuilder.mutableConfig.options.put(ImageOutputConfig.OPTION_TARGET_RESOLUTION, resolution)
    analysisConfigBuilder.mutableConfig.options.put(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, Rational(resolution.width, resolution.height))
    // ACQUIRE_LATEST_IMAGE lets the analyzer skip older frames and work on the newest one.
    analysisConfigBuilder.mutableConfig.options.put(
      ImageAnalysisConfig.OPTION_IMAGE_READER_MODE,
      ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE
    )
    imageAnalysis =
      ImageAnalysis(
        analysisConfigBuilder.build()
      )

    // bind preview and analysis to the lifecycle owner
    val useCases = arrayOf<UseCase>(preview, imageAnalysis)
    Threads.checkMainThread()
    val cameraX = CameraX.INSTANCE
    val controller: UseCaseGroupLifecycleController = cameraX.getOrCreateUseCaseGroup(lifecycleOwner)
    val group = controller.useCaseGroup
    val controllers = cameraX.useCaseGroupRepository.useCaseGroups
    // Rejects a use case already held by another lifecycle's group; membership in this owner's own
    // group is allowed. Each group is read under its own lock.
    for (useCase in useCases) {
      for (otherController in controllers) {
        val otherGroup = otherController.useCaseGroup
        val contains = synchronized(otherGroup.mUseCasesLock) {
          otherGroup.mUseCases.contains(useCase)
        }
        if (contains && otherGroup !== group) {
          throw IllegalStateException(String.format("Use case %s already bound to a different lifecycle.", useCase))
        }
      }
    }
    for (useCase in useCases) {
      // Tells each use case's event listener, if any, which camera id it is bound to.
      val eventListener = useCase.useCaseConfig.getUseCaseEventListener(null)
      if (eventListener != null) {
        eventListener.onBind(UseCase.getCameraIdUnchecked(useCase.useCaseConfig))
      }
    }

    // work out the suggested resolution for every camera in use
    val boundGroup = CameraX.INSTANCE.getOrCreateUseCaseGroup(lifecycleOwner).useCaseGroup
    // Groups the owner's already bound use cases and the new ones by camera id, so resolutions are
    // suggested per camera with both sets in view.
    val boundUseCases = HashMap<String, MutableList<UseCase>>()
    val newUseCases = HashMap<String, MutableList<UseCase>>()
    for (useCase in boundGroup.getUseCases()) {
      for (cameraId in useCase.attachedCameraIds) {
        boundUseCases.getOrPut(cameraId) { ArrayList() }.add(useCase)
      }
    }
    for (useCase in useCases) {
      val cameraId: String = try {
        CameraX.getCameraWithCameraDeviceConfig(useCase.useCaseConfig as CameraDeviceConfig)
      } catch (e: CameraInfoUnavailableException) {
        // A camera that cannot be resolved from the config aborts the bind as
        // IllegalArgumentException.
        throw IllegalArgumentException("Unable to get camera id for the camera device config.", e)
      }
      newUseCases.getOrPut(cameraId) { ArrayList() }.add(useCase)
    }
    for ((cameraId, cameraUseCases) in newUseCases) {
      // Each new use case gets its suggested size in a one-entry map, and every entry it returns
      // is stored as its attached surface resolution.
      val suggestedResolutions = CameraX.getSurfaceManager().getSuggestedResolutions(cameraId, boundUseCases[cameraId], cameraUseCases)
      for (useCase in cameraUseCases) {
        val suggestedResolution = suggestedResolutions[useCase]
        val resolutionMap = HashMap<String, Size?>()
        resolutionMap[cameraId] = suggestedResolution
        for ((key, value) in useCase.onSuggestedResolutionUpdated(resolutionMap)) {
          useCase.attachedSurfaceResolutionMap.put(key, value)
        }
      }
    }

    // attach the use cases to their cameras
    for (useCase in useCases) {
      // Adds the use case to this owner's group under the group lock, then attaches each of its
      // cameras and their controls.
      synchronized(group.mUseCasesLock) {
        group.mUseCases.add(useCase)
      }
      for (cameraId in useCase.attachedCameraIds) {
        val camera: BaseCamera = CameraX.INSTANCE.cameraRepository.getCamera(cameraId)
        useCase.attachedCameras.add(camera)
        useCase.attachedCameraControlMap.put(cameraId, camera.cameraControlInternal)
        useCase.onCameraControlReady(cameraId)
      }
    }
    synchronized(controller.mUseCaseGroupLock) {
      // The group is started here only if the lifecycle is at least STARTED, but every use case in
      // it is notified active either way.
      if (controller.mLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        controller.mUseCaseGroup.start()
      }
      for (useCase in controller.mUseCaseGroup.getUseCases()) {
        useCase.notifyActive()
      }
    }
    // Starts with the torch off, matching captureState 0.
    preview.enableTorch(false)
  }


  /**
   * Switches lenses. For example, on the front lens it turns the torch off, stops, sets
   * useFrontCamera to false and restarts on the back lens.
   */
  override fun unbindCamera() {
    preview.enableTorch(false)
    stopRecording()
    useFrontCamera = !useFrontCamera
    startCamera()
  }
}
