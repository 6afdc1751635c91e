package app.ads.core.catalog

/** A cache of loaded items of one kind, keyed by the session that asked for them. */
interface GalleryViewModel<T> : app.catalog.model.Action<T>
