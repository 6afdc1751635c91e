/*
 * A type's code is its enum ordinal, so reordering CFGTYPE changes the codes.
 */
package app.config.status

import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/** The code of each SDK config type. */
object ConfigMapper {
    @JvmStatic
    fun toCode(type: CFGTYPE): Int = type.ordinal
}
