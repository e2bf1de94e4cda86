/*
 * Keeps config lists from a ConfigResponse in one shared object; applyConfig replaces them all at
 * once, while subtitle styles change only through setSubtitleStyles.
 */
package app.config

import app.model.StyleItems
import app.model2.ConfigResponse
import app.model2.CastRoleResponse
import app.model2.CountriesResponse
import app.model2.GenreListResponse
import app.model2.LanguageResponse
import app.model2.SubtitlesResponse

object CacheStore {

    private val countries = ArrayList<CountriesResponse>()
    private val language = ArrayList<LanguageResponse>()
    private val castRoles = ArrayList<CastRoleResponse>()
    private val ageRanges = ArrayList<Any>()
    private val genres = ArrayList<GenreListResponse>()
    private val subtitleStyles = ArrayList<StyleItems>()
    private var subtitles: SubtitlesResponse? = null
    /**
     * Clearing first means a null field in the response leaves that list empty instead of keeping
     * old entries, so null genres leaves getGenresList empty.
     */
    fun applyConfig(configResponse: ConfigResponse) {
        clearConfig()
        configResponse.castRole?.let { castRoles.addAll(it) }
        configResponse.ageRanges?.let { ageRanges.addAll(it) }
        configResponse.countries?.let { countries.addAll(it) }
        configResponse.languages?.let { language.addAll(it) }
        configResponse.subtitles?.let { subtitles = it }
        configResponse.genres?.let { genres.addAll(it) }

    }


    /**
     * subtitleStyles is left out, so applyConfig never drops styles.
     */
    private fun clearConfig() {
        countries.clear()
        castRoles.clear()
        language.clear()
        ageRanges.clear()
        genres.clear()
        subtitles = null
    }

    /**
     * Replaces every stored style; an empty list empties the store.
     */
    fun setSubtitleStyles(styles: List<StyleItems>) {
        subtitleStyles.clear()
        subtitleStyles.addAll(styles)
    }

    /**
     * Each getter returns the backing list itself, so callers see later updates and their edits
     * change the store.
     */
    fun getSubtitleStylesList(): ArrayList<StyleItems> = subtitleStyles
    fun getGenresList(): ArrayList<GenreListResponse> = genres
    fun getCountriesList(): ArrayList<CountriesResponse> = countries
    fun getLanguageList(): ArrayList<LanguageResponse> = language
    fun getCastRolesList(): ArrayList<CastRoleResponse> = castRoles
    fun getAgeRangesList(): ArrayList<Any> = ageRanges
}
