package com.dalsatec.util.live.decode;

/**
 * Thrown by an Encoder when its input cannot be encoded (checked, as in Apache commons-codec).
 */
public class EncoderException extends Exception {

    public EncoderException(String message) {
        super(message);
    }
}
