/*
 * Wraps a server reply, in which code 200 alone counts as success.
 */
package com.dalsatec.patient.net

data class ApiCommonResponse<T>(
    val code: Int,
    val msg: String,
    val body: T & Any
){
    /**
     * Throws ApiException with code and msg unless code is 200.
     */
    val apiData: T & Any get() {
        if (code!=200){
            throw ApiException(code,msg)
        }
        return body
    }

    val success: Boolean get() {
        return code == 200
    }
}
