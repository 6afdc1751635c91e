/*
 * Declares an empty interface with no members to implement.
 */
package app.catalog.model

interface Marker
