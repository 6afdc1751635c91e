package ad.config.model

/** An ad row of a content list: it has no fields of its own; its row binders give it its ad. */
class AdConstants
