/*
 * Reads and writes the SharedPreferences file that Flutter's shared_preferences plugin uses. This
 * lets native code and Dart share values such as the token. Keys must carry the "flutter." prefix
 * to line up with Dart-side names.
 */
package com.dalsatec.boost

import android.content.Context
import com.dalsatec.patient.DalsatecApplication

/**
 * flutter Sp 读取
 */
object FlutterSpUtil {


  private val mPreferences by lazy {
    DalsatecApplication.context.getSharedPreferences(
      SHARED_PREFERENCES_NAME,
      Context.MODE_PRIVATE
    )
  }

  private val mEditor by lazy {
    mPreferences.edit()
  }

  private const val SHARED_PREFERENCES_NAME = "FlutterSharedPreferences"
  /**
   * Stored as "flutter.flutterTokenKey", which Dart reads as "flutterTokenKey".
   */
  const val FlutterTokenKey = "flutter." + "flutterTokenKey"

  private fun putSP(key: String, value: String) {
    mEditor.putString(key, value)
    // commit writes synchronously on the calling thread. The single lazy editor is shared with
    // removeSP.
    mEditor.commit()
  }

  /**
   * flutterSp key带flutter. 读取时需注意
   */
  fun getSP(key: String): String? {
    // A missing key returns "" rather than null.
    return mPreferences.getString(key, "")
  }

  fun removeSP(key: String) {
    mEditor.remove(key)
    mEditor.commit()
  }


  /**
   * 存储flutter传给原生的token
   */
  fun saveFlutterToken(token: String){
    putSP(FlutterTokenKey,token)
  }


}
