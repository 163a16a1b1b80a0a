/*
 * Single-method callback, buttonOkCallback, invoked for an OK action.
 */
package com.dalsatec.patient.view

interface ButtonOkCallback {
    fun buttonOkCallback()
}
