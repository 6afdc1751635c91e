/*
 * Forwards each received float to the target ProgressCounter's progress flow through postValue.
 */
package app.award.progress

class FloatSetterAction(@JvmField val target: ProgressCounter) :
    (Float) -> Unit {
    override fun invoke(floatValue: Float) {
        target.getProgressFlow().postValue(floatValue)
    }
}
