/*
 * Suspending store of scene Key records: list all or since a time, insert, delete, or clear.
 */
package app.lex.token

interface SceneDao {
    suspend fun getAllScenes(): List<Key>

    suspend fun insertScenes(scenes: Array<Key>)

    suspend fun clearScenes()

    suspend fun getScenesSince(since: Long): List<Key>

    suspend fun delete(scenes: Array<Key?>)
}
