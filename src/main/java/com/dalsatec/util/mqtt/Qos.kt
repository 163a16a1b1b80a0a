/*
 * Maps the three MQTT quality-of-service levels to the integers 0, 1 and 2 that Paho calls expect.
 */
package com.dalsatec.util.mqtt

enum class Qos{
    QOS_ZERO {
        override fun value(): Int {
            return 0
        }
    },
    QOS_ONE {
        override fun value(): Int {
            return 1
        }
    },
    QOS_TWO {
        override fun value(): Int {
            return 2
        }
    };

    abstract fun value(): Int
}
