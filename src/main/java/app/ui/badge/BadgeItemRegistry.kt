package app.ui.badge

class BadgeItemRegistry {
    val creatorProvider by lazy { BadgeViewCreator }

    companion object {
        // Shared registry, created on first access
        val itemFactory by lazy { BadgeItemRegistry() }
    }
}
