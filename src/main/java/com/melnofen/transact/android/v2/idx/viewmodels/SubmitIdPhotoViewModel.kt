/*
 * Drives the ID-photo submission screen, turning each Action into a sequence of State values.
 * handleAction starts a coroutine on the IO dispatcher, emits Loading, and calls the manager with
 * callbacks that each emit the State for one outcome. A web-view URL becomes ShowWebView, failures
 * become ShowErrorMessage with a localized string, and some errors lead to ShowEnterEmail. Two
 * extra StateFlows let the screen know whether the email is already registered and which email was
 * last tried.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.manager.SubmitIdPhotoManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * These are compared to the error code string that getUrl passes to its third callback; String
 * equality in when is exact and case-sensitive.
 */
const val RESOURCE_OPERATION_NOT_ALLOWED = "resourceOperationNotAllowed"
const val RELATIONSHIP_ALREADY_EXISTS = "relationshipAlreadyExists"
const val RESOURCE_INVALID_CONFIGURATION = "resourceInvalidConfiguration"

class SubmitIdPhotoViewModel(
    val manager: SubmitIdPhotoManager,
    val context: Context,
) : IDXBaseViewModel<SubmitIdPhotoViewModel.State, SubmitIdPhotoViewModel.Action>(State.Default) {

    /**
     * Only ever set to true here and never reset in this class, so after one rejected email it
     * stays true for the ViewModel's lifetime.
     */
    private val _isShowEmailAlreadyRegistered = MutableStateFlow(false)
    val isShowEmailAlreadyRegistered: StateFlow<Boolean> = _isShowEmailAlreadyRegistered

    /**
     * Starts empty and is overwritten on every SubmitPhoto before the request runs, so it holds
     * the email even when that request fails.
     */
    private val _lastAttemptedEmail = MutableStateFlow("")
    val lastAttemptedEmail: StateFlow<String> = _lastAttemptedEmail

    fun onEmailAlreadyRegistered() {
        _isShowEmailAlreadyRegistered.value = true
    }

    fun updateLastAttemptedEmail(email: String) {
        _lastAttemptedEmail.value = email
    }
    override fun handleAction(action: Action) {
        when (action) {
            Action.GetStartedButtonClicked -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    emitState(State.Loading)
                    // The three callbacks are, in order: success with the URL, generic failure,
                    // and failure with an error code.
                    manager.getUrl({
                        emitState(State.ShowWebView(it))
                    }, {
                        emitState(
                            State.ShowErrorMessage(
                                context.getString(R.string.photo_submission_generic_error)
                            )
                        )
                    }, {
                        // Map the server error code to the matching screen state
                        when(it) {
                            // Codes other than these three show the generic error message.
                            RESOURCE_OPERATION_NOT_ALLOWED -> {
                                // Sending the user to email entry leads to a later SubmitPhoto
                                // action, which retries with the email they enter.
                                emitState(State.ShowEnterEmail)
                            }
                            RELATIONSHIP_ALREADY_EXISTS -> {
                                emitState(
                                    State.ShowErrorMessage(
                                        context.getString(R.string.email_already_exists)
                                    )
                                )
                            }
                            RESOURCE_INVALID_CONFIGURATION -> {
                                emitState(
                                    State.ShowErrorMessage(
                                        context.getString(R.string.photo_invalid_configuration)
                                    )
                                )
                            }
                            else -> {
                                emitState(
                                    State.ShowErrorMessage(
                                        context.getString(R.string.photo_submission_generic_error)
                                    )
                                )
                            }
                        }
                    })
                }
            }

            is Action.SubmitPhoto -> {
                // Set on the caller's thread before the coroutine starts, so observers see the
                // email before Loading is emitted.
                _lastAttemptedEmail.value = action.email
                viewModelScope.launch(dispatcherProvider.io()) {
                    emitState(State.Loading)
                    manager.updateEmailForPhotoSubmission(
                        action.email,
                        { url ->
                            emitState(State.ShowWebView(url))
                        },
                        {
                            emitState(State.ShowErrorMessage(context.getString(R.string.photo_submission_generic_error)))
                        },
                        {
                            // The flag is set before ShowEnterEmail is emitted, so the screen can
                            // show the already-registered notice as soon as it returns to email
                            // entry.
                            onEmailAlreadyRegistered()
                            emitState(State.ShowEnterEmail)
                        }
                    )
                }
            }
        }
    }

    /**
     * Default is only the initial state given to the base class; neither action emits it.
     */
    sealed class State : IDXState {
        data object Default : State()
        data object Loading : State()
        data object ShowEnterEmail : State()
        data class ShowWebView(val url: String) : State()
        data class ShowErrorMessage(
            val message: String
        ) : State()
    }

    sealed class Action : IDXAction {
        data object GetStartedButtonClicked : Action()
        data class SubmitPhoto(val email: String) : Action()
    }
}
