/*
 * Loads the payment history list from the repository's getUserProfile flow into LiveData. Nothing
 * is fetched until getPaymentHistory is called.
 */
package ir.fensadex.ui.paymentHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.UserService
import app.model.DefaultResult
import app.model2.PaymentHistoryResponse
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PaymentHistoryViewModel(
    private val paymentRepository: UserService
) : ErrorViewModel() {

    private val _paymentHistory = MutableLiveData<List<PaymentHistoryResponse>>()
    val paymentHistoryLD: LiveData<List<PaymentHistoryResponse>> = _paymentHistory

    fun getPaymentHistory() = viewModelScope.launch {
        paymentRepository.getUserProfile().collect {
            // Errors and exceptions are ignored here and post nothing, so observers keep the last
            // list they saw.
            when (it) {
                is DefaultResult.Ok -> {
                    // A null data field is skipped rather than posting null.
                    it.body.data?.let {
                        _paymentHistory.value = it
                    }
                }
                else -> {}
            }
        }
    }


}
