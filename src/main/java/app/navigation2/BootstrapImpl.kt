/*
 * Concrete Bootstrap implementation that adds no members, so it has only the interface's behavior.
 */
package app.navigation2

class BootstrapImpl : Bootstrap
