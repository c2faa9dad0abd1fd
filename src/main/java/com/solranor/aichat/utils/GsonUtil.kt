package com.solranor.aichat.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.solranor.aichat.model.ResultData
import com.google.gson.reflect.TypeToken

/**
 * Parses the backend's answers, `{"code": 2000, "msg": "...", "data": ...}`, into [ResultData].
 * An answer that is not such an object comes back with code -1 and no data.
 */
object GsonUtil {
    private val gson = Gson()

    fun <T> jsonToObject(json: String, clazz: Class<T>): ResultData<T?> =
        parse(json, TypeToken.getParameterized(ResultData::class.java, clazz).type)

    fun <T> jsonToList(json: String, clazz: Class<T>): ResultData<List<T>?> =
        parse(json, TypeToken.getParameterized(ResultData::class.java,
            TypeToken.getParameterized(List::class.java, clazz).type).type)

    private fun <R> parse(json: String, type: java.lang.reflect.Type): ResultData<R?> = try {
        val tree = JsonParser.parseString(json).asJsonObject
        val result: ResultData<R?> = gson.fromJson(tree, type)
        ResultData(result.code, result.msg ?: "", result.data)
    } catch (e: RuntimeException) {
        ResultData(-1, e.message ?: "", null)
    }
}
