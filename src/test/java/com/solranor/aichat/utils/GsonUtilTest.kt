/*
 * Checks how GsonUtil turns backend answers into result objects. A login answer maps into a
 * LoginBean; a refused answer keeps its code and msg with null data. Text that is not JSON becomes
 * code -1 with null data, and a list answer yields its elements in order.
 */
package com.solranor.aichat.utils

import com.solranor.aichat.model.LoginBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GsonUtilTest {

    @Test
    fun loginAnswerBecomesTheBeanThatLoginReads() {
        val answer = """{"code":2000,"msg":"ok","data":{"id":7,"nickname":"Guest7","balance":30,
            "token":"t-7","env":1,"first_login":true,"is_vip":false,"show_first_discount":true}}"""
        val result = GsonUtil.jsonToObject(answer, LoginBean::class.java)
        assertEquals(2000, result.code)
        // Data-class equality compares every field, so a single key that is misread or dropped
        // fails this assertion.
        assertEquals(LoginBean(30, 1, true, 7, false, "Guest7", true, "t-7"), result.data)
    }

    @Test
    fun refusedOrBrokenAnswersCarryNoData() {
        // A null data on a list answer must come back as null, not as an empty list.
        val refused = GsonUtil.jsonToList("""{"code":4103,"msg":"banned","data":null}""", String::class.java)
        assertEquals(4103, refused.code)
        assertEquals("banned", refused.msg)
        assertNull(refused.data)
        // An HTML error page is not JSON. The parser still returns a result, with code -1 and no
        // data, instead of throwing.
        val broken = GsonUtil.jsonToObject("<html>502</html>", LoginBean::class.java)
        assertEquals(-1, broken.code)
        assertNull(broken.data)
        assertTrue(GsonUtil.jsonToList("""{"code":2000,"msg":"","data":["a","b"]}""", String::class.java).data == listOf("a", "b"))
    }
}
