package com.dalsatec.patient.util;

/**
 * EventBus message between screens: a numeric type saying what happened and a text payload
 * (a name, an id, a "1"/"2" switch value or a JSON object, depending on the type).
 */
public class EventMessage {

    private int type;
    private String message;

    public EventMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "EventMessage{type=" + type + ", message='" + message + "'}";
    }
}
