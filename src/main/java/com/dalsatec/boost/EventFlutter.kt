/*
 * Typed form of the {event, data} map that FlutterEventUtil sends.
 */
package com.dalsatec.boost

data class EventFlutter(val data: FlutterData, val event: String)
