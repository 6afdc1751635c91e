package lib.base.helper

/** Base of the app's helper objects. */
open class BaseHelper
