/*
 * Loads one page of watch history from HistoryService in viewModelScope and republishes each
 * emitted DefaultResult through watchedHistory for the screen to observe. Login state is not
 * cached and is read from AccountService on every access.
 */
package ir.fensadex.ui.kids.history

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

class KidsWatchHistoryViewModel(
    private val mainRepository: HistoryService,
    private val profileRepository: AccountService,
) : ErrorViewModel() {

    private val _watchedHistory = MutableLiveData<DefaultResult<BaseListResponse<Item>>>()
    val watchedHistory: LiveData<DefaultResult<BaseListResponse<Item>>>
        get() = _watchedHistory

    val isProfileAccessible: Boolean
        get() = profileRepository.isLoggedIn()

    /**
     * Returns the launched Job. Calls are not deduplicated, so two overlapping calls run two
     * collections that both write to the same LiveData, and the last emission wins.
     */
    fun getCustomCategoryList(page: Int, pageSize: Int) = viewModelScope.launch {
        mainRepository.getHistoryList(
            page,
            pageSize,
            true
        ).collectLatest {
            _watchedHistory.value = it
        }

    }
}
