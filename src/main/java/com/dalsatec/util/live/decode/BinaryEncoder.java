/*
 * Declares the byte-array form of the generic Encoder contract.
 */
package com.dalsatec.util.live.decode;

//字节编码器
public interface BinaryEncoder extends Encoder {
    byte[] encode(byte[] source) throws EncoderException;
}
