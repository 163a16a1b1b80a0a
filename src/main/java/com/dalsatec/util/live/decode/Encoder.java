/*
 * Declares a generic encoder that maps an object to its encoded form or throws EncoderException.
 */
package com.dalsatec.util.live.decode;

public interface Encoder {
    Object encode(Object source) throws EncoderException;
}
