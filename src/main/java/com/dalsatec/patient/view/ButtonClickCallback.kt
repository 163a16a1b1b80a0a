/*
 * Callback pair for views offering a send and a buy button.
 */
package com.dalsatec.patient.view

interface ButtonClickCallback {
    fun buttonSendCallback()
    fun buttonBuyCallback()
}
