/*
 * A Task whose execute does nothing.
 */
package app.settings

import app.routing.listener.Task

class NoopSettings : Task {
    override fun execute() { }
}
