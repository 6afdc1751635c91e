/*
 * Concrete ApiViewModel with no additions, for when a plain instance is enough.
 */
package app.ui.base

class DefaultApiViewModel : ApiViewModel()
