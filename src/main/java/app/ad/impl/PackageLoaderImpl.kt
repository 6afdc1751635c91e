package app.ad.impl

/** The WeChat clean scene names the package cache loader under this name. */
typealias PackageLoaderImpl = app.ad.pkg.PackageLoader
