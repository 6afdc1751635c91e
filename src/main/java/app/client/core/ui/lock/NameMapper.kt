package app.client.core.ui.lock

object NameMapper {

    fun mapName(key: String): String {
        return NameMap.lookup(key)
    }
}
