package app.common.lib.base.arch.ui

/** A host activity that the pages of its content report to. */
interface ActivityCallback
