/*
 * Subclass of BaseHelper that adds no members, inheriting all behavior unchanged.
 */
package app.base

import lib.base.helper.BaseHelper

class AppBaseHelper: BaseHelper() {
}
