package g.m

/**
 * Returns an empty read-only map.
 */
fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

/**
 * Returns a new read-only map populated with the given [pairs].
 */
internal fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = if (pairs.size > 0) pairs.toMap(LinkedHashMap<K, V>(mapCapacity(pairs.size))) else emptyMap()

/** Returns an initial hash map capacity for the expected number of entries. */
fun mapCapacity(expectedSize: Int): Int = when {
    // For sizes 0 to 2 capacity is size plus one, e.g. 2 gives 3 and a load factor of about 0.67.
    expectedSize < 3 -> expectedSize + 1 // load factor = size/(size+1) <= 0.750
    // For example 9 entries give 9 + 3 = 12, a load factor of 0.75; the 1 shl 30 limit keeps the
    // sum from overflowing Int.
    expectedSize < (1 shl 30) -> expectedSize + expectedSize / 3 // load factor = size/(4/3*size) = 0.750
    else -> Int.MAX_VALUE // any large value
}

/**
 * Populates and returns the given [destination] map with [Pair]s,
 * where first value is provided as a key and the second as a value.
 */
internal fun <K, V, M : MutableMap<in K, in V>> Array<out Pair<K, V>>.toMap(destination: M): M {
    // Later pairs with an equal key overwrite earlier ones, so the map may hold fewer entries than
    // pairs.
    destination.putAll(this)
    return destination
}

/** Puts all the given [pairs] into this map, first value as a key and the second as a value. */
fun <K, V> MutableMap<in K, in V>.putAll(pairs: Array<out Pair<K, V>>) {
    for (pair in pairs) {
        put(pair.first, pair.second)
    }
}
