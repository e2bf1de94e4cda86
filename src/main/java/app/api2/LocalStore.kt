/*
 * Declares local storage accessors whose getters return nullable lists, so null and an empty list
 * are distinct results. clearCache is the only suspend member, and it returns a ConfigResponse
 * envelope.
 */
package app.api2

import app.model.StyleItems
import app.model.DefaultResult
import app.model2.ConfigResponse
import app.model2.BaseResponse
import app.model2.CastRoleResponse
import app.model2.CountriesResponse
import app.model2.GenreListResponse
import app.model2.LanguageResponse

interface LocalStore {
    suspend fun clearCache(): DefaultResult<BaseResponse<ConfigResponse>>
    fun getSavedSeries(): List<StyleItems?>?
    fun getSavedMovies(): List<LanguageResponse?>?
    fun getSavedAll(): List<Any>?
    fun getSavedSeasons(): List<GenreListResponse?>?
    fun saveSeries(series: List<StyleItems?>)
    fun getSavedTags(): List<CountriesResponse>?
    fun getSavedPeople(): List<CastRoleResponse>?
}
