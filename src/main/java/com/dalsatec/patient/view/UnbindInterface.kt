/*
 * Callback that the unbind dialog runs when the user confirms.
 */
package com.dalsatec.patient.view

interface UnbindInterface {
    fun confirm()
}
