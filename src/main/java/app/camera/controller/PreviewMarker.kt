/*
 * Empty marker interface that declares no members to implement.
 */
package app.camera.controller

interface PreviewMarker {
}
