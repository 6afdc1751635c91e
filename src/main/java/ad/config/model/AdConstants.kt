package ad.config.model

/** The ad data of a list or an ad view, as the feed binders and the ad support classes name it. */
typealias AdConstants = AdItem
