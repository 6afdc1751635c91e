/*
 * Declares profile lookups keyed by owner: the list calls take a limit and return strings, while
 * the calls taking a code return a nullable Profile.
 */
package app.cache.dao

import app.profile.model.Profile

interface ProfileStore {
    fun listNames(owner: String, limit: Int): List<String>

    fun findProfile(owner: String, code: String): Profile?

    fun listTags(owner: String, limit: Int): List<String>

    /**
     * This is the only lookup with no arguments and a non-null result.
     */
    fun defaultProfile(): Profile

    fun listRecent(owner: String, limit: Int): List<String>

    fun lookupProfile(owner: String, code: String): Profile?

    fun listIds(owner: String, limit: Int): List<String>

    fun loadProfile(owner: String, code: String): Profile?

    fun resolveProfile(owner: String, code: String): Profile?
}
