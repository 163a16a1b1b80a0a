/*
 * Typed form of the {method, value} map that FlutterEventUtil nests inside data.
 */
package com.dalsatec.boost

data class FlutterData(val method: String?, val value: Any)
