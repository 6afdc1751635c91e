package app.ads.flow

import app.catalog.model.Action

/** What a home tab does with each result of its ad. */
interface AdConsumer<T> : Action<T>
