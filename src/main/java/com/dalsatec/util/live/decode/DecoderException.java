package com.dalsatec.util.live.decode;

/**
 * Thrown by a Decoder when its input cannot be decoded (checked, as in Apache commons-codec).
 */
public class DecoderException extends Exception {

    public DecoderException(String message) {
        super(message);
    }
}
