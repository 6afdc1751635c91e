package common.collection

/** The parameters of a reported event. */
typealias ParamMap<K, V> = java.util.HashMap<K, V>
