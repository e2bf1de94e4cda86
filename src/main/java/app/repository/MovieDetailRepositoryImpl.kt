/*
 * Exposes movie actions and lookups as cold flows: each collection builds a fresh MainApi call,
 * awaits it and emits that one result, so nothing is sent until a collector subscribes. Every flow
 * is moved onto Dispatchers.IO with flowOn.
 */
package app.repository

import app.api.MainApi
import app.api2.MovieInteractionService
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class MovieDetailRepositoryImpl
constructor(
    private val appService: MainApi
) : MovieInteractionService {

    // flowOn moves only this block onto IO; the emitted value reaches the collector in its own
    // context.
    override suspend fun likeMovie(id: Int) = flow {
        val apiCall = appService.addToFavoriteMovie(id)
        emit(apiCall.await())
    }.flowOn(Dispatchers.IO)

    override suspend fun unlikeMovie(id: Int) = flow {
        val apiCall = appService.removeFromFavoriteMovie(id)
        emit(apiCall.await())
    }.flowOn(Dispatchers.IO)

    override suspend fun rateMovie(id: Int, rank: Int) = flow {
        val apiCall = appService.rankMovie(id, rank)
        emit(apiCall.await())
    }.flowOn(Dispatchers.IO)

    // Fetches through getMovie with the id alone; no other filter is passed.
    override suspend fun getMoviesByCategory(id: Int) = flow {
        val apiCall = appService.getMovie(id)
        emit(apiCall.await())
    }.flowOn(Dispatchers.IO)

    override suspend fun getRecommendations(type: String, movieId: Int, page: Int) = flow {
        val apiCall = appService.getSimilarMovie(type, movieId, page)
        emit(apiCall.await())
    }.flowOn(Dispatchers.IO)

}
