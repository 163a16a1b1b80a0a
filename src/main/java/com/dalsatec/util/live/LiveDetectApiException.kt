package com.dalsatec.util.live

/**
 * A liveness / ID-card check answered with a code other than 200; the message is the service's
 * msg and is shown to the user by BaseViewModel.
 */
class LiveDetectApiException(val code: Int, val msg: String?) : Exception(msg)
