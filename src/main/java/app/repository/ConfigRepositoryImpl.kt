package app.repository

import app.api.MainApi
import app.api2.LocalStore
import app.cache.CacheStore
import app.model.DefaultResult
import app.model.StyleItems
import app.model2.AppConfig
import app.model2.BaseResponse
import ir.veltebex.remote.utils.await

class ConfigRepositoryImpl(private val appService: MainApi) : LocalStore {

    override fun saveSeries(styles: List<StyleItems>) {
        CacheStore.saveStyles(styles)
    }

    // On success the received config is also kept in the cache.
    override suspend fun getConfig(): DefaultResult<BaseResponse<AppConfig>> = appService.getConfig().await().also {
        if (it is DefaultResult.Ok) {
            // A success with null data leaves the cached config unchanged.
            it.body.data?.let { CacheStore.saveConfig(it) }
        }
    }

    // An empty cached list is reported as null.
    override fun getSavedAll() = CacheStore.savedAll().ifEmpty { null }

    /**
     * Each getter reads a differently named cache list; an empty list comes back as null, so
     * callers cannot tell empty from never saved.
     */
    override fun getSavedSeries() = CacheStore.savedStyles().ifEmpty { null }

    override fun getSavedMovies() = CacheStore.savedCountries().ifEmpty { null }

    override fun getSavedTags() = CacheStore.savedLanguages().ifEmpty { null }

    override fun getSavedPeople() = CacheStore.savedCastRoles().ifEmpty { null }

    override fun getSavedSeasons() = CacheStore.savedGenres().ifEmpty { null }
}
