/* Stand-in for itfitness' MqttAndroidClient (com.itfitness.mqttlibrary), which no registry serves:
 * the real work is handed to Paho's MqttAsyncClient with in-memory persistence, and the action
 * listener and MqttCallback are called on the main thread, as the Android client does. */
package com.itfitness.mqttlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Unlike the library client, which works through a bound Android service, this stub drives Paho's
 * MqttAsyncClient directly, ignores the context argument and creates that client lazily on first
 * use.
 */
public class MqttAndroidClient {
    private static final String TAG = "MqttAndroidClient";
    private final String serverURI;
    private final String clientId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MqttAsyncClient client;
    private MqttCallback callback;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    private synchronized MqttAsyncClient client() throws MqttException {
        if (client == null) {
            try {
                client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
            } catch (IllegalArgumentException e) {
                throw new MqttException(e);
            }
            if (callback != null) client.setCallback(onMain(callback));
        }
        return client;
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
        if (client != null) client.setCallback(callback == null ? null : onMain(callback));
    }

    /** Connects; the outcome goes to the listener (also when the connect cannot even start). */
    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener) {
        IMqttActionListener mainListener = onMain(listener);
        try {
            return client().connect(options, userContext, mainListener);
        } catch (MqttException e) {
            // Where the library's connect throws MqttException, this stub reports the failure to
            // the listener on the main thread with a null token and returns null.
            if (mainListener != null) mainListener.onFailure(null, e);
            return null;
        }
    }

    public IMqttToken subscribe(String topic, int qos) throws MqttException {
        return client().subscribe(topic, qos);
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message) throws MqttException {
        return client().publish(topic, message);
    }

    public IMqttToken disconnect() throws MqttException {
        return client().disconnect();
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    private IMqttActionListener onMain(IMqttActionListener l) {
        if (l == null) return null;
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                mainHandler.post(() -> l.onSuccess(token));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                mainHandler.post(() -> l.onFailure(token, exception));
            }
        };
    }

    private MqttCallback onMain(MqttCallback c) {
        return new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                mainHandler.post(() -> c.connectionLost(cause));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                mainHandler.post(() -> {
                    try {
                        c.messageArrived(topic, message);
                    } catch (Exception e) {
                        Log.e(TAG, "messageArrived failed", e);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                mainHandler.post(() -> c.deliveryComplete(token));
            }
        };
    }
}
