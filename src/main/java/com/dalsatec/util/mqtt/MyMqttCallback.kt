/*
 * Base MqttCallback that only logs lost connections and finished deliveries, leaving
 * messageArrived to subclasses.
 */
package com.dalsatec.util.mqtt

import android.util.Log
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback

abstract class MyMqttCallback : MqttCallback {

    override fun connectionLost(cause: Throwable?) {
        // Logs the cause's own cause, so a single-level throwable prints null.
        Log.d("MyMqttCallback", "connectionLost: ${ cause?.cause?.message}")
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
        Log.d("MyMqttCallback", "deliveryComplete: ${ token?.message}")
    }
}
