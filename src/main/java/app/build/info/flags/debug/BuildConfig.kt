package app.build.info.flags.debug

/** The build's flags: this build is the debug build. */
object BuildConfig {
    const val DEBUG = true
}
