/*
 * Builds one Retrofit instance when the object is first used and hands out service interfaces from
 * it. The OkHttp client behind it caps each call at 10 seconds and runs TokenHeaderInterceptor on
 * each network request. It logs traffic only when the OKHttpLog tag is enabled for debug. All
 * services share one base URL, client and Gson converter, and each getter builds its proxy afresh.
 */
package com.dalsatec.patient.net

import android.util.Log

import com.dalsatec.doctor.net.service.AllPatientApiService
import com.dalsatec.doctor.net.service.ApiServiceDoctorTeam
import com.dalsatec.doctor.net.service.ApiServiceMain
import com.dalsatec.doctor.net.service.ApiServiceMedicalCenter
import com.dalsatec.doctor.net.service.ApiServiceMine
import com.dalsatec.doctor.net.service.ApiServiceWorkBench
import com.dalsatec.patient.constant.ApiConstants
import com.dalsatec.util.live.LiveDetectionApiService
import com.dalsatec.util.qr.QRCodeApi
import com.dalsatec.util.statistics.api.StatisticsApiService

import java.io.UnsupportedEncodingException
import java.net.SocketException
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiEngine {
    /**
     * In seconds; used for the connect, read, write and overall call limits.
     */
    private const val DEFAULT_TIME_OUT: Long = 10
    private var retrofit: Retrofit

    /**
     * Runs once, on first access to the object, so retrofit is set before any getter below uses
     * it.
     */
    init {
        val logInterceptor: HttpLoggingInterceptor =
            HttpLoggingInterceptor {
                // Receives each line the interceptor produces and writes it under the OKHttpLog
                // tag.
                try {
                    Log.d("OKHttpLog", it)
                } catch (e: UnsupportedEncodingException) {
                    Log.e("OKHttpLog", it)
                } catch (e: SocketException) {
                    Log.e("OKHttpLog", e.message.toString())
                }
            }.apply {

                // BODY writes full headers and bodies of every request and response to Log.d, only
                // when the OKHttpLog tag is enabled for DEBUG on the device.
                level = if (Log.isLoggable("OKHttpLog", Log.DEBUG)) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            }

        // The log interceptor is an application interceptor, so it sees the request before
        // TokenHeaderInterceptor adds its headers and logs once per call. TokenHeaderInterceptor
        // is a network interceptor and runs on each network attempt, including redirects.
        // callTimeout caps the whole call, so a 9-second connect followed by a 9-second read still
        // fails at 10 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            .addNetworkInterceptor(TokenHeaderInterceptor())
            .addInterceptor(logInterceptor)
            .callTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
            .build()
        // The Gson converter maps JSON bodies to the return types declared in the service
        // interfaces.
        retrofit = Retrofit.Builder()
            .baseUrl(ApiConstants.BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Each access calls retrofit.create and returns a new proxy; keep the result to avoid
     * rebuilding it.
     */
    val apiService: ApiService
        get() = retrofit.create(ApiService::class.java)

    val workbenchApiService: ApiServiceWorkBench
        get() = retrofit.create(ApiServiceWorkBench::class.java)

    val medicalCenterApiService: ApiServiceMedicalCenter
        get() = retrofit.create(ApiServiceMedicalCenter::class.java)

    val mineApiService: ApiServiceMine
        get() = retrofit.create(ApiServiceMine::class.java)

    val qRDataApiService: QRCodeApi
        get() = retrofit.create(QRCodeApi::class.java)

    val liveDetectApiService: LiveDetectionApiService
        get() = retrofit.create(LiveDetectionApiService::class.java)

    val apiServiceMain: ApiServiceMain
        get() = retrofit.create(ApiServiceMain::class.java)

    val statisticsApiService: StatisticsApiService
        get() = retrofit.create(StatisticsApiService::class.java)

    /**
     * Works like the getters but is written as a function.
     */
    fun getUserChatGroupApiService():UserChatGroupApiService{
        return retrofit.create(UserChatGroupApiService::class.java)
    }

    val doctorTeamApiService: ApiServiceDoctorTeam
        get() = retrofit.create(ApiServiceDoctorTeam::class.java)
    val allPatientApiService: AllPatientApiService
        get() = retrofit.create(AllPatientApiService::class.java)
}
