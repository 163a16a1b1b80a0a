/*
 * Sends a token to a Flutter event sink, but only after a sink has been set.
 */
package com.dalsatec.boost

import io.flutter.plugin.common.EventChannel

@Deprecated(message = "废弃方案")
object EventChannelUtil {
  var events: EventChannel.EventSink? = null

  fun sendToken(token: String) {
    events?.success(token)
  }

}
