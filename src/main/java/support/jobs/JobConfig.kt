/*
 * Copies the builder's values once; maxRunning defaults to 2 and factory to null.
 */
package support.jobs

/** Settings of the job manager. */
class JobConfig(builder: Builder) {
    val factory: JobFactory? = builder.factory
    val maxRunning: Int = builder.maxRunning

    class Builder {
        var factory: JobFactory? = null
        var maxRunning: Int = 2
    }
}
