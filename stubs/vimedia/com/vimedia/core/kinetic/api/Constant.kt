// Stand-in for the com.vimedia core SDK's constants (com.vimedia.core.kinetic.api.Constant): the
// config types the SDK loads and the result codes it reports for each.
package com.vimedia.core.kinetic.api

class Constant private constructor() {
    enum class CFGTYPE { CTYPE_AD, CTYPE_MM, CTYPE_GAME, CTYPE_XYX }

    enum class CFGCODE { SUCCESS, FAIL }
}
