package com.solranor.aichat.model

/**
 * Description：服务器接口返回数据模型
 *
 * { "code": 0, "msg": "ok", "data": null }
 *
 */
data class ResultData<T>(
    val code: Int,
    val msg: String,
    val data: T
)
