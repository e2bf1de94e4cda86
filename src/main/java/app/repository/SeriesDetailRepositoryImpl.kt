package app.repository

import app.api.MainApi
import app.api2.SeriesService
import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.SeasonResponse
import app.model2.SeriesDetailResponse
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow that emits one awaited result and runs again on every
 * collection.
 */
class SeriesDetailRepositoryImpl(
    private val appService: MainApi
) : SeriesService {

    override suspend fun getSeasonDetail(seasonId: Int): Flow<DefaultResult<BaseResponse<SeasonResponse>>> = flow {
        emit(appService.getSeasons(seasonId).await())
    }

    override suspend fun getSeriesEpisodes(seriesId: Int): Flow<DefaultResult<BaseResponse<SeriesDetailResponse>>> = flow {
        emit(appService.getSeries(seriesId).await())
    }

    // The series screen removes its bookmark through this.
    override suspend fun addToWatchlist(id: Int): Flow<DefaultResult<BaseResponse<Any>>> = flow {
        emit(appService.removeFavoriteSeries(id).await())
    }

    /**
     * MainApi.rankSeries takes the type first, then id and rank, so the arguments are reordered
     * here.
     */
    override suspend fun addLike(movieId: Int, rank: Int, type: String): Flow<DefaultResult<BaseResponse<Any>>> = flow {
        emit(appService.rankSeries(type, movieId, rank).await())
    }

    // The series screen adds its bookmark through this.
    override suspend fun getSeriesDetail(seriesId: Int): Flow<DefaultResult<BaseResponse<Any>>> = flow {
        emit(appService.addFavoriteSeries(seriesId).await())
    }

}
