/*
 * Declares the byte-array form of the generic Decoder contract.
 */
package com.dalsatec.util.live.decode;

public interface BinaryDecoder extends Decoder {
    byte[] decode(byte[] source) throws DecoderException;
}
