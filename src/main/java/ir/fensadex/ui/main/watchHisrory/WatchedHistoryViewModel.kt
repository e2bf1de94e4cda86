/*
 * Loads the watched-history list into LiveData for the UI and reports login state; results from
 * the history flow are stored privately and exposed read-only through watchedHistory.
 */
package ir.fensadex.ui.main.watchHisrory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model2.BaseListResponse
import app.model2.Item
import app.api2.AccountService
import app.api2.HistoryService
import app.model.DefaultResult

class WatchedHistoryViewModel(
        private val mainRepository: HistoryService,
        private val profileRepository: AccountService) : ErrorViewModel() {

    private val _watchedHistory= MutableLiveData<DefaultResult<BaseListResponse<Item>>>()
    val watchedHistory : LiveData<DefaultResult<BaseListResponse<Item>>> get() = _watchedHistory

    fun getCustomCategoryList(int :Int,size:Int) = viewModelScope.launch {
             // Both arguments go unchanged to getHistoryList, and every emitted DefaultResult,
             // whatever its kind, replaces the current value.
             mainRepository.getHistoryList(int,size).collectLatest {
                 _watchedHistory.value=it
             }
    }

    fun hasProfile(): Boolean = profileRepository.isLoggedIn()

}
