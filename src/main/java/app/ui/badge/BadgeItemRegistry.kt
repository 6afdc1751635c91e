/*
 * Keeps one lazily created shared registry whose two properties both return the single
 * BadgeViewCreator object.
 */
package app.ui.badge

class BadgeItemRegistry {
    val creatorProvider by lazy { BadgeViewCreator }

    val tabViewFactory: BadgeViewCreator
        get() = creatorProvider

    companion object {
        // Shared registry, created on first access
        val itemFactory by lazy { BadgeItemRegistry() }

        val instance: BadgeItemRegistry
            get() = itemFactory
    }
}
