/*
 * A BaseViewModel subclass that adds no state or behavior of its own.
 */
package app.ui.item.empty

import app.ui.base.binding2.BaseViewModel

class EmptyItem : BaseViewModel()
