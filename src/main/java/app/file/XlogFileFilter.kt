/*
 * FileFilter that accepts only files whose names end in ".xlog", matched case-sensitively;
 * instance hands the singleton to Java callers.
 */
package app.file

import java.io.File
import java.io.FileFilter

/**
 * Xlog 日志文件过滤器
 */
object XlogFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean = pathname.name.endsWith(".xlog")

    @JvmStatic
    val instance: XlogFileFilter
        get() = this
}
