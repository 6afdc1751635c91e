/*
 * Subclasses put their start-up work in init, which takes no arguments and returns nothing.
 */
package startup.core.task

/**
 * A module's start-up task: named in the manifest's meta-data (value "InitTask"), created and run
 * once by the SDK start-up (base.sdk.core.setup.impl.SdkInitializer) in the app's main process.
 */
abstract class InitTask {
    abstract fun init()
}
