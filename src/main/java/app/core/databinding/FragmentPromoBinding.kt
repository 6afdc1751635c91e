package app.core.databinding

/** The promo page's binding, as its battery observer names it. */
typealias FragmentPromoBinding = app.databinding.PromoBinding
