package com.dalsatec.util.live

/**
 * Envelope of the liveness / ID-card check service: code 200 means the check ran, and result then
 * holds its outcome.
 */
data class LiveDetectBaseResponse<T>(
    val code: Int,
    val msg: String?,
    val result: T?
) {
    /**
     * The result of a successful call.
     *
     * @throws LiveDetectApiException when code is not 200 or the result is missing
     */
    fun resultOrThrow(): T {
        if (code != 200 || result == null) {
            throw LiveDetectApiException(code, msg)
        }
        return result
    }
}
