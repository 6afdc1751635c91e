package app.ads.plaque

/** The flow factory of the plaque ad page: the plaque page loader of ads/plaque, under the name the flow factory calls it. */
typealias PlaqueFragmentFactory = ads.plaque.FlowPageLoader
