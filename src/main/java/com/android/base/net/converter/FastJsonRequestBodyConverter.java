/*
 * Serializes Retrofit request objects to JSON bytes with fastjson and wraps them in an OkHttp body
 * marked as UTF-8 JSON. The constructor stores an optional SerializeConfig and feature list, and
 * convert chooses the JSON.toJSONBytes overload that matches which of them are non-null.
 */
package com.android.base.net.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Convert Object To JSON RequestBody
 */
final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private final static MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;


    FastJsonRequestBodyConverter(SerializeConfig serializeConfig, SerializerFeature... serializerFeatures) {
        this.serializeConfig = serializeConfig;
        this.serializerFeatures = serializerFeatures;
    }


    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] bytes;
        // Four branches cover each null combination. For example, a null config with features set
        // uses the features-only overload.
        if (serializeConfig != null) {
            if (serializerFeatures != null)
                bytes = JSON.toJSONBytes(value, serializeConfig, serializerFeatures);
            else
                bytes = JSON.toJSONBytes(value, serializeConfig);
        } else {
            if (serializerFeatures != null) {
                bytes = JSON.toJSONBytes(value, serializerFeatures);
            } else {
                bytes = JSON.toJSONBytes(value);
            }
        }

        // The body is built from the byte array, so its length is known before sending.
        return RequestBody.create(bytes, MEDIA_TYPE);
    }
}
