package com.dalsatec.patient.constant

/**
 * Keys of the outside SDKs, one set per program (patient or doctor). The services behind them are
 * stand-ins here, so the values only name the program they belong to.
 */
object AppKey {
    var WX_APP_ID = ""
    var WX_APP_SECRET = ""
    var buglyId = ""
    var umengKey = ""
    var umengMessageSecret = ""
    var quickLoginId = ""

    fun init(loginType: String) {
        WX_APP_ID = "wx-$loginType"
        WX_APP_SECRET = "wx-secret-$loginType"
        buglyId = "bugly-$loginType"
        umengKey = "umeng-$loginType"
        umengMessageSecret = "umeng-secret-$loginType"
        quickLoginId = "quicklogin-$loginType"
    }
}
