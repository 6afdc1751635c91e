package app.bootstrap

import kotlin.random.Random

/** Picks one of its items at random, each as likely as its weight is of the total. */
class WeightedPicker<T> {

    class Item<T>(val value: T) {
        var weight = 0

        override fun toString(): String = value.toString()
    }

    private val items = ArrayList<Item<T>>()
    private var totalWeight = 0

    fun addItem(item: Item<T>, weight: Int) {
        item.weight = weight
        items.add(item)
        totalWeight += weight
    }

    fun add(item: Item<T>, weight: Int) = addItem(item, weight)

    fun pickItem(): Item<T> {
        var rest = Random.nextInt(totalWeight)
        for (item in items) {
            rest -= item.weight
            if (rest < 0) return item
        }
        return items.last()
    }

    fun pick(): Item<T> = pickItem()
}
