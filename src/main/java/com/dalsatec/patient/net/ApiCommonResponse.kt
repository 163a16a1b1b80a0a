package com.dalsatec.patient.net

data class ApiCommonResponse<T>(
    val code: Int,
    val msg: String,
    val body: T?
){
    /**
     * Throws ApiException for any code other than 200; body may still be null on success.
     */
    fun getApiData(): T? {
        if (code!=200){
            throw ApiException(code,msg)
        }
        return body
    }

    fun getSuccess(): Boolean {
        return code == 200
    }
}
