/*
 * Small Android helpers: short toasts from text or a string resource, a content-picker intent, and
 * dp-to-pixel conversion based on screen density.
 */
package com.dalsatec.util.extension

import android.content.Context
import android.content.Intent
import android.widget.Toast

fun Context.makeShortToast(string: String) {
    Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
}

fun Context.makeShortToast(string: Int) {
    Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
}

fun getDocumentPickerIntent(documentType: String): Intent {
    val intent =
        Intent(Intent.ACTION_GET_CONTENT).apply {
            if (documentType.isNotEmpty()) {
                type = documentType
            } else {
                type = "*/*"
            }
        }
    return intent
}

fun Context.dpToPx(dp: Float): Float {
    val density = resources.displayMetrics.density
    return dp * (if (dp >= 0) 1 else -1) * density
}

fun Context.dpToPx(dp: Int): Float = dpToPx(dp.toFloat())
