/*
 * Implements LocalStore on top of CacheStore and MainApi. clearCache fetches the remote config and
 * applies it to CacheStore when the call succeeds. The getSaved methods read cached lists back and
 * turn empty lists into null.
 */
package app.repository

import app.api.MainApi
import app.api2.LocalStore
import app.config.CacheStore
import app.model.DefaultResult
import app.model.StyleItems
import app.model2.ConfigResponse
import app.model2.BaseResponse
import ir.veltebex.remote.utils.await

class ConfigRepositoryImpl(private val appService: MainApi) : LocalStore {

    override fun saveSeries(styles: List<StyleItems?>) {
        // Null entries are dropped before storing, so the cache holds only non-null styles.
        CacheStore.setSubtitleStyles(styles.filterNotNull())
    }

    // On success the received config is also kept in the cache.
    override suspend fun clearCache(): DefaultResult<BaseResponse<ConfigResponse>> = appService.getConfig().await().also {
        if (it is DefaultResult.Ok) {
            // A successful response whose data is null leaves the cache untouched. Results that
            // are not Ok are still returned to the caller unchanged.
            it.body.data?.let { CacheStore.applyConfig(it) }
        }
    }

    // An empty cached list is reported as null.
    override fun getSavedAll() = CacheStore.getAgeRangesList().ifEmpty { null }

    override fun getSavedSeries() = CacheStore.getSubtitleStylesList().ifEmpty { null }

    override fun getSavedMovies() = CacheStore.getLanguageList().ifEmpty { null }

    override fun getSavedTags() = CacheStore.getCountriesList().ifEmpty { null }

    override fun getSavedPeople() = CacheStore.getCastRolesList().ifEmpty { null }

    override fun getSavedSeasons() = CacheStore.getGenresList().ifEmpty { null }
}
