/*
 * Single-method interface for an action with no arguments; it can be written as a lambda.
 */
package app.routing.listener

fun interface Task {
    fun execute()
}
