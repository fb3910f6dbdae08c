/*
 * Runs each call on viewModelScope, so the work stops when the view model is cleared, and converts
 * the response's JSON data with Gson.
 */
package com.norbelia.total.viewmodel.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ApplicationProvider
import com.google.gson.Gson
import com.norbelia.total.bean.NetResponse
import injection.AppSingletonComponent
import injection.ComponentHolder
import kotlinx.coroutines.launch

/**
 * Base of the view models that call the backend: APIs come from the app's singleton component,
 * and each call reports its data as [type] on success (code 200) or a message on any failure.
 */
open class BaseNetViewModel : ViewModel() {

    /**
     * Casts the application to ComponentHolder and its component manager to AppSingletonComponent;
     * either cast throws ClassCastException if it does not match.
     */
    protected fun <T> api(type: Class<T>): T =
        ((ApplicationProvider.get() as ComponentHolder).componentManager() as AppSingletonComponent).api(type)

    protected fun <T> request(
        type: Class<T>,
        call: suspend () -> NetResponse,
        onSuccess: (T) -> Unit,
        onError: (String) -> Unit,
    ) {
        viewModelScope.launch {
            // Exceptions from the call, such as network errors, become onError messages, falling
            // back to the exception's own text when it has no message.
            val response = try {
                call()
            } catch (e: Exception) {
                onError(e.message ?: e.toString())
                return@launch
            }
            // Only code 200 counts as success; any other code reports the backend's message or, if
            // there is none, the code itself, such as "401".
            if (response.code == 200) {
                onSuccess(Gson().fromJson(response.data, type))
            } else {
                onError(response.message ?: "${response.code}")
            }
        }
    }
}
