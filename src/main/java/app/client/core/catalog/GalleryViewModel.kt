package app.client.core.catalog

/** The result callback under the name its callers import: [app.catalog.model.Action]. */
typealias GalleryViewModel<T> = app.catalog.model.Action<T>
