/*
 * Keeps one process-wide Retrofit setup and hands out API interface proxies built from it.
 * getInstance creates the single instance lazily with double-checked locking. The constructor
 * reads the base URL from NetManager once, so this instance keeps that URL for its whole life.
 * getService builds each interface proxy on first request and returns the cached one after that.
 */
package com.android.base.net.retrofit;

import com.android.base.net.config.NetManager;
import com.android.base.net.converter.FastJsonConverterFactory;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpHelper {

    /**
     * volatile so that a thread seeing a non-null reference in the unlocked check also sees the
     * fields the constructor set.
     */
    private volatile static HttpHelper httpHelper;
    //按接口类名缓存已创建的Service
    private HashMap<String, Object> serviceMap = new HashMap<>();
    private OkHttpClient mOkHttpClient;
    private Retrofit retrofit;
    /**
     * 单例Retrofit初始化
     */
    public static HttpHelper getInstance(){

        if (httpHelper==null){
            synchronized (HttpHelper.class){
                if (httpHelper==null){
                    httpHelper = new HttpHelper();
                }
            }
        }

        return httpHelper;
    }
    private HttpHelper(){

        mOkHttpClient = OkHttpProvider.getDefaultOkHttpClient();

        //baseurl :必须/结尾

        retrofit = new Retrofit.Builder()
                .baseUrl(NetManager.getInstance().getBaseUrl())//基础url
                .client(mOkHttpClient)//okhttp网络通讯
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//RxJava
                .addConverterFactory(FastJsonConverterFactory.create())//结果 自定义
                .build();
    }

    /**
     * Service代理通过动态代理实现，创建后缓存，同一接口只创建一次。
     */
    public <T> T getService(final Class<T> service) {
        T obj;
        // Keyed by the fully qualified name, e.g. com.x.Api, so two interfaces sharing a simple
        // name still get separate proxies.
        if (serviceMap.containsKey(service.getName())) {
            obj = (T) serviceMap.get(service.getName());
        } else {
            obj = retrofit.create(service);//我们需要将所有接口添加到容器当中
            serviceMap.put(service.getName(), obj);
        }
        return obj;
    }

}
