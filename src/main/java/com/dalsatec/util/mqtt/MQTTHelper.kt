/*
 * Keeps one process-wide MQTT client, so initMqtt must run first: connect, publish and disconnect
 * all go through the nullable client and send nothing until it exists. Each connect installs the
 * caller's message callback, stores a fresh action listener and starts an asynchronous connect.
 * That listener subscribes the requested topics once the connection succeeds and, if asked,
 * reconnects on failure. publish sends a single non-retained message, and disconnect clears the
 * listener before closing an open connection.
 */
package com.dalsatec.util.mqtt

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.util.common.LocalLogUtil
import com.itfitness.mqttlibrary.MqttAndroidClient
import java.util.UUID
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

object MQTTHelper {
    private var mqttClient: MqttAndroidClient? = null
    /**
     * Set only in initMqtt, right after the client, so any path that finds a non-null client can
     * read it.
     */
    private lateinit var connectOptions: MqttConnectOptions
    /**
     * Read afresh on every retry, so a later connect call or disconnect changes which listener a
     * pending retry uses.
     */
    private var mqttActionListener: IMqttActionListener? = null
    private val TAG = "MQTTHelper"

    fun initMqtt(context: Context, serverUrl: String) {
        val token = AccountManager.getInstance().userToken
        // TextUtils.isEmpty treats null and empty alike. A stable token-based ID lets the broker
        // keep this client's session across restarts, while a random UUID starts a new session on
        // each initMqtt.
        val clientID = if (TextUtils.isEmpty(token)) {
            UUID.randomUUID().toString()
        } else {
            token
        }
        mqttClient = MqttAndroidClient(context, serverUrl, clientID)

        connectOptions = MqttConnectOptions()
        // With a persistent session the broker keeps subscriptions and undelivered QoS 1 and 2
        // messages for this client ID between connections.
        connectOptions.isCleanSession = false
        // Both values are in seconds.
        connectOptions.connectionTimeout = 30
        connectOptions.keepAliveInterval = 10

    }

    fun connect(
        topic: Topic,
        qos: Qos,
        isFailRetry: Boolean,
        mqttCallback: MqttCallback
    ) {

        mqttClient?.setCallback(mqttCallback)
        // Each connect gets a listener for its own topic; the retry below reuses it.
        mqttActionListener = object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    LogUtils.dTag(TAG, "连接成功,topic=${topic.value()}")
                    LocalLogUtil.appendLog("连接成功,topic=${topic.value()}")
                    subscribe(topic.value(), qos)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    LogUtils.eTag(TAG, "连接失败重试" + exception?.message)
                    LocalLogUtil.appendLog("连接失败重试" + exception?.message)
                    // Reconnects immediately with the same options, and does so again on every
                    // failure while isFailRetry is true.
                    if (isFailRetry) {
                        mqttClient?.connect(connectOptions, null, mqttActionListener)
                    }
                }

            }

        mqttClient?.connect(connectOptions, null, mqttActionListener)
    }

    fun connect(
        topics: List<String>,
        qos: Qos,
        isFailRetry: Boolean,
        mqttCallback: MqttCallback
    ) {

        mqttClient?.setCallback(mqttCallback)
        // As in the single-topic overload, the listener subscribes this call's topics.
        mqttActionListener = object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    LogUtils.dTag(TAG, "连接成功,开始订阅topic")
                    // An empty list connects without subscribing to anything.
                    topics.forEach {
                        subscribe(it, qos)
                    }

                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    LogUtils.eTag(TAG, "连接失败重试" + exception?.message)
                    LocalLogUtil.appendLog("连接失败重试" + exception?.message)
                    if (isFailRetry) {
                        mqttClient?.connect(connectOptions, null, mqttActionListener)
                    }
                }

            }

        mqttClient?.connect(connectOptions, null, mqttActionListener)
    }


    private fun subscribe(topic: String, qos: Qos) {

        LogUtils.dTag(TAG, "连接成功,订阅Topic=" + topic)
        mqttClient?.subscribe(topic, qos.value())
    }

    @Throws(MqttException::class)
    fun publish(topic: Topic, message: String, qos: Qos) {

        val mqttMessage = MqttMessage()
        mqttMessage.isRetained = false  //不是固定消息
        // Kotlin's toByteArray encodes as UTF-8.
        mqttMessage.payload = message.toByteArray()
        mqttMessage.qos = qos.value()

        mqttClient?.publish(topic.value(), mqttMessage)

    }


    @Throws(MqttException::class)
    fun disconnect() {
        // Cleared at logout; the next connect() builds a listener with its own arguments.
        mqttActionListener = null
        if (mqttClient != null) {
            // Disconnecting is skipped when not connected, but the log line runs either way.
            if (mqttClient?.isConnected == true) {
                mqttClient?.disconnect()
            }
            Log.d(TAG, "disconnect: called")
        }
    }

}
