/*
 * Shared settings: a 20,000 ms timeout, the logging switch and the default log tag.
 */
package com.android.base.util;

public class ConstantValue {



    //设置超时默认时间
    public static final int TIMEOUT = 20*1000;


    /**
     * 是否打印日志；包名用作日志标签
     */
    public static boolean DEBUG = true;
    public static String PACKAGENAME = "com.android.base";



}
