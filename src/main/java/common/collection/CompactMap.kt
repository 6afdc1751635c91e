package common.collection

import androidx.collection.ArrayMap

/** A map kept in arrays: small and cheap for the few entries the app keeps. */
class CompactMap<K, V> : ArrayMap<K, V>()
