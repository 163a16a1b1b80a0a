package com.dalsatec.patient.net

/**
 * A response whose code is not 200; the message is the server's msg.
 */
class ApiException(val code: Int, val msg: String) : Exception(msg)
