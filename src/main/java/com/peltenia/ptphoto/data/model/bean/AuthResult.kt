package com.peltenia.ptphoto.data.model.bean

/** Alipay auth result: read through the existing [PayResult] parser. */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    private val result = PayResult(rawResult)
    val resultStatus: String? get() = result.resultStatus
    val authCode: String? get() = result.authCode
}
