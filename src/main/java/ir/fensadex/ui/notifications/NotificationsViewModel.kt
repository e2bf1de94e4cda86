/*
 * Fetches user notifications through the account service's getTransactions flow and publishes the
 * successful list as LiveData; callers start the load with getUserNotifications and observe
 * notifications.
 */
package ir.fensadex.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model2.NotificationResponse
import app.api2.AccountService
import app.model.DefaultResult

class NotificationsViewModel(
    private val profileRepository: AccountService
): ErrorViewModel (){

    private val _notifications = MutableLiveData<List<NotificationResponse>>()
    val notifications : LiveData<List<NotificationResponse>> get() = _notifications

        fun getUserNotifications() = viewModelScope.launch {
            // The arguments 20 and 1 are fixed, so every call makes the same request.
            profileRepository.getTransactions(20,1).collectLatest {
                when (it){
                    is DefaultResult.Ok -> {
                        val data = it.body.data
                        // A null body leaves the previous list in place; errors and any other
                        // result kinds are ignored, so observers see no change.
                        data?.let { notifications -> _notifications.value = notifications  }
                    }
                    is DefaultResult.Error -> {}
                    else -> {}
                }
            }
        }



}
