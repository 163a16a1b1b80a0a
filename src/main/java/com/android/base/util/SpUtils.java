/*
 * Stores and reads values in the app's default SharedPreferences through one lazily created
 * instance. putData picks the editor call from the value's simple class name. Any other
 * Serializable value is written as a Base64 string of its Java serialization. getData picks the
 * matching getter from the default value's class. A null default, or one of any other type, makes
 * getData deserialize that Base64 string instead. putData and remove both end with apply().
 */
package com.android.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.android.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharedPerferences的工具类
 */
public class SpUtils {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Built on the first getInstance call from BaseApplication's context, so that context must be
     * available before the call.
     */
    private static SpUtils instance;
    /**
     * Holds the last object that getObject read.
     */
    private Object object;

    private SpUtils(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }


    /**
     * 可以使用此方法来获取实例,不用传递Context,但前提是BaseApplication中需要初始化
     *
     * @return 该工具的实例
     */
    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils(BaseApplication.getAppContext());
                }
            }
        }
        return instance;
    }


    /**
     * 存储数值
     *
     * @param key   保存的键
     * @param value 保存的值,必须是String,Long,Interger,Float,Boolean和implements Serializable
     */
    public synchronized void  putData(String key, Object value) {
        if (null == sp) {
            throw new IllegalArgumentException("SpUtils init should be called first!!! ");
        }

        // Created on the first write and reused by both putData and remove. Both methods are
        // synchronized, so their edits on it do not interleave.
        if (null==editor){
            editor = sp.edit();
        }

        // Dispatches on the simple class name, so a null value throws NullPointerException here.
        // An int passed as Object arrives boxed and matches "Integer".
        String type = value.getClass().getSimpleName();
        switch (type) {
            case "String":
                editor.putString(key, (String) value);
                break;
            case "Integer":
                editor.putInt(key, (Integer) value);
                break;
            case "Boolean":
                editor.putBoolean(key, (Boolean) value);
                break;
            case "Float":
                editor.putFloat(key, (Float) value);
                break;
            case "Long":
                editor.putLong(key, (Long) value);
                break;
            default:
                // Any other type, e.g. an ArrayList or an app bean, must be Serializable.
                // Otherwise IllegalArgumentException is thrown before anything is written.
                if (!(value instanceof Serializable)) {
                    throw new IllegalArgumentException(value.getClass().getName() + " 必须实现Serializable接口!");
                }
                //编码字节
                {
                    ByteArrayOutputStream bis = new ByteArrayOutputStream();
                    try {
                        ObjectOutputStream fis = new ObjectOutputStream(bis);
                        fis.writeObject(value);
                        //保存字节数组文本到xml
                        String s = Base64.encodeToString(bis.toByteArray(), Base64.DEFAULT);
                        editor.putString(key, s);

                    } catch (IOException e) {
                        // If serialization fails, the key is left unchanged, but apply() below
                        // still commits any other pending edits.
                        e.printStackTrace();
                    }
                }
        }

        editor.apply();
    }

    /**
     * 去除xml文件中以key为键的节点
     *
     * @param key
     */
    public synchronized void remove(String key) {
        if (null == sp) {
            throw new IllegalArgumentException("SpUtils init should be called first!!! ");
        }

        if (null==editor){
            editor = sp.edit();
        }
        editor.remove(key);
        editor.apply();
    }


    /**
     * 获取数据
     *
     * @param key          保存文件的键
     * @param defaultValue 当获取的对象是类对象是，defaultValue为null。
     * @return Object
     */
    public Object getData(String key, Object defaultValue) {
        if (null == sp) {
            throw new IllegalArgumentException("SpUtils init should be called first!!! ");
        }

        // A null default means the caller wants a stored object, so the stored string is
        // deserialized.
        if (null == defaultValue) {
            return getObject(key);
        } else {
            String type = defaultValue.getClass().getSimpleName();
            switch (type) {
                case "String":
                    return sp.getString(key, (String) defaultValue);
                case "Integer":
                    return sp.getInt(key, (Integer) defaultValue);
                case "Boolean":
                    return sp.getBoolean(key, (Boolean) defaultValue);
                case "Float":
                    return sp.getFloat(key, (Float) defaultValue);
                case "Long":
                    return sp.getLong(key, (Long) defaultValue);

                default:
                    // A default of any other type, e.g. Double, is not used as a fallback; the key
                    // is read as a serialized object.
                    return getObject(key);
            }

        }

    }

    /**
     * @param key           键
     * @return 保存的对象
     */
    private Object getObject(String key) {

        //编码模式解析字节
        String s = sp.getString(key, "");
        byte[] base64Bytes = Base64.decode(s.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        ObjectInputStream ois;
        // Failures while opening the object stream or reading the object return null instead of
        // throwing.
        try {
            ois = new ObjectInputStream(bais);
            object = ois.readObject();//读取对象
            return object;
        } catch (Exception e) {
            return null;
        }
    }
}
