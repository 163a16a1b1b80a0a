package com.dalsatec.patient.constant

/**
 * Backend hosts. They come from the system property `backend.url`, which this build points at the
 * stand-in server on this machine; the MQTT broker's address from `mqtt.url`.
 */
object ApiConstants {

    enum class ApiEnv { test, preRelease, online }

    val apiEnv: ApiEnv = ApiEnv.test

    val BASE_URL: String = System.getProperty("backend.url", "http://127.0.0.1:18080/")

    /** The MQTT broker: the setting `mqtt.url`, by default port 1883 on the backend's host. */
    val MQTT_HOST: String = System.getProperty("mqtt.url", "tcp://" + java.net.URI(BASE_URL).host + ":1883")

    /** Root of the H5 pages served by the backend. */
    val H5_URL: String = BASE_URL + "h5/"
}
