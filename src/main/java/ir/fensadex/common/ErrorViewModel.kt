package ir.fensadex.common

import androidx.lifecycle.b0_2
import androidx.lifecycle.r0_2
import app.model.ErrorModel

/**
 * Errors and exceptions are published separately, so observers can show API errors and handle
 * thrown exceptions in different ways.
 */
open class ErrorViewModel : r0_2() {
    val errorLiveData = b0_2<ErrorModel>()
    val exceptionLiveData = b0_2<Throwable>()
    /**
     * errorCode defaults to 0 when only a message is given.
     */
    fun handleError(errorCode: Int = 0, message: String) {
        errorLiveData.n(ErrorModel(errorCode, message))
    }
    fun postException(exception: Throwable) {
        exceptionLiveData.n(exception)
    }
}
