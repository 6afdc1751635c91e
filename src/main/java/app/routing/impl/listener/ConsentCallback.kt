/*
 * Adds nothing to RouterListener; implementers only provide onConsentChanged.
 */
package app.routing.impl.listener

interface ConsentCallback : RouterListener
