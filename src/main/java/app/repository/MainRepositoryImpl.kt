/*
 * Implements PageService by fetching one page from MainApi. Each collection of the returned cold
 * flow requests the given page number, awaits the DefaultResult and emits it unchanged, storing
 * nothing.
 */
package app.repository

import app.api.MainApi
import app.api2.PageService
import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.FirstPageResponse
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MainRepositoryImpl(private val appService: MainApi) : PageService {
    override suspend fun getPage(page: Int): Flow<DefaultResult<BaseResponse<FirstPageResponse>>> {
        return flow {
            val res = appService.getPage(page)
            val result = res.await()
            emit(result)
        }
    }
}
