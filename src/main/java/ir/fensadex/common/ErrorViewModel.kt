/*
 * Carries errors from view models to the screens that observe them. postError wraps a code and
 * message in an ErrorModel, and postException passes a Throwable. Because postValue is used,
 * either can be called off the main thread.
 */
package ir.fensadex.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ErrorModel

open class ErrorViewModel : ViewModel() {
    val errorLiveData = MutableLiveData<ErrorModel>()
    val exceptionLiveData = MutableLiveData<Throwable>()
    /**
     * code defaults to 0 when only a message is given.
     */
    fun postError(code: Int = 0, message: String) {
        errorLiveData.postValue(ErrorModel(code, message))
    }
    fun postException(exception: Throwable) {
        exceptionLiveData.postValue(exception)
    }
}
