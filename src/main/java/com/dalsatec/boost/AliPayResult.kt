package com.dalsatec.boost

/**
 * The result map that the Alipay SDK returns from PayTask.payV2 and AuthTask.authV2.
 *
 * @property resultStatus the status code, e.g. "9000" for success; empty when the map has none
 * @property result the result text (for auth, "k=v&…" holding auth_code); empty when the map has none
 */
class AliPayResult(rawResult: Map<String?, String>) {
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val result: String = rawResult["result"] ?: ""
}
