/* Stand-in for DialogX's IOSStyle (com.kongzue.dialogx.style), which no registry serves: the app only
 * sets it as DialogX.globalStyle. It keeps every DialogXStyle default, so DialogX falls back to its own
 * built-in (material) layouts; the iOS look itself is not reproduced. */
package com.kongzue.dialogx.style;

import com.kongzue.dialogx.interfaces.DialogXStyle;

public class IOSStyle extends DialogXStyle {
}
