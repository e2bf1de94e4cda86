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

    override suspend fun getSeasonDetails(seasonId: Int): Flow<DefaultResult<BaseResponse<SeasonResponse>>> = flow {
        emit(appService.getSeasons(seasonId).await())
    }

    override suspend fun getSeriesDetail(seriesId: Int): Flow<DefaultResult<BaseResponse<SeriesDetailResponse>>> = flow {
        emit(appService.getSeries(seriesId).await())
    }

    override suspend fun removeFromFavorite(id: Int): Flow<DefaultResult<BaseResponse<Any>>> = flow {
        emit(appService.removeFavoriteSeries(id).await())
    }

    /**
     * MainApi.rankSeries takes action first, then id and type, so the arguments are reordered
     * here.
     */
    override suspend fun addLike(id: Int, type: Int, action: String): Flow<DefaultResult<BaseResponse<Any>>> = flow {
        emit(appService.rankSeries(action, id, type).await())
    }

    override suspend fun addToFavorite(seriesId: Int): Flow<DefaultResult<BaseResponse<Any>>> = flow {
        emit(appService.addFavoriteSeries(seriesId).await())
    }

}
