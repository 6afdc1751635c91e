/*
 * Keeps one shared AppDependencies instance, built on first use from the base app component's
 * application, next to a thread-safe listener list and an initialized flag. The init block builds
 * two one-byte strings by xor and keeps neither of them.
 */
package app.lock.help

import app.android.Components
import app.core.AppDependencies
import app.util.lazy.LazyFactory
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.Charsets

internal object ActionClickListener {
    init {
        // The decoded values are not kept.
        val first = ByteArray(1)
        for (index in first.size - 1 downTo 1) {
            first[index] = (first[index].toInt() xor first[index - 1].toInt()).toByte()
        }
        first[0] = (120 xor first[0].toInt()).toByte()
        String(first, Charsets.UTF_8)
        val second = ByteArray(1)
        for (index in second.size - 1 downTo 1) {
            second[index] = (second[index].toInt() xor second[index - 1].toInt()).toByte()
        }
        second[0] = (23 xor second[0].toInt()).toByte()
        String(second, Charsets.UTF_8)
    }

    var initialized: Boolean = true

    /**
     * LazyFactory.create receives a block that fetches the application from the base app component
     * and wraps it in AppDependencies.
     */
    val componentProvider: AppDependencies by LazyFactory.create {
        val appComponent = Components.baseAppComponent
        val application = appComponent.application()
        AppDependencies(application)
    }

    /**
     * CopyOnWriteArrayList copies its array on each add or remove. Readers can therefore iterate
     * while other threads change the list.
     */
    val listeners = CopyOnWriteArrayList<Any>()
}
