/*
 * Declares a generic decoder that maps one object to another or throws DecoderException.
 */
package com.dalsatec.util.live.decode;

public interface Decoder {
    Object decode(Object source) throws DecoderException;
}
