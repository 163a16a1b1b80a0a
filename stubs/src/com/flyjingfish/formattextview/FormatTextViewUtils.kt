/* Stand-in for FormatTextView (com.flyjingfish.formattextview), which no registry serves: the
 * top-level dp-to-px helper the app imports from it. */
package com.flyjingfish.formattextview

import android.content.Context

/** Converts dp to px with the display density of context. */
fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
