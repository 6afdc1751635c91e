/*
 * Declares four integer getters that every AppSdk also provides through inheritance.
 */
package app.sdk

interface IntSettings {

    fun getLevel(): Int

    fun getMaxVersion(): Int

    fun getMinVersion(): Int

    fun getSdkType(): Int
}
