/*
 * Parses a Retrofit response body into the target Type with fastjson, using the parser config,
 * feature bitmask and feature list given at construction.
 */
package com.android.base.net.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Convert JSON To Object
 */
final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * This shared empty array is passed in place of a null features field, so parseObject gets a
     * non-null array.
     */
    private final static Feature[] EMPTY_SERIALIZER_FEATURES = new Feature[0];

    private Type mType;
    private ParserConfig config;
    private int featureValues;
    private Feature[] features;


    FastJsonResponseBodyConverter(Type type, ParserConfig config, int featureValues, Feature... features) {
        this.mType = type;
        this.config = config;
        this.featureValues = featureValues;
        this.features = features;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // The whole body is read into a string before parsing, and finally closes the body even if
        // reading or parsing throws.
        try {
            return JSON.parseObject(responseBody.string(), mType, config, featureValues,
                                    features == null ? EMPTY_SERIALIZER_FEATURES : features);
        } finally {
            responseBody.close();
        }
    }
}
