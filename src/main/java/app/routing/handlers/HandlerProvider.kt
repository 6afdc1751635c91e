/*
 * Single-method interface that supplies an IntentHandler and can be written as a Kotlin lambda.
 */
package app.routing.handlers

fun interface HandlerProvider {
    fun getHandler(): IntentHandler
}
