package lib.city.picker.module.core.model

/** Posted when the city picker closes: no city was chosen after it. */
class EmptyEvent
