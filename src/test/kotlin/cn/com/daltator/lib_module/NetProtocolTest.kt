/*
 * Tests the lib_module OkHttp interceptors by placing them ahead of an in-process interceptor that
 * records each request in seen and answers without any network. ModuleInterceptor is covered
 * first: a body carrying msg_encrypt is encrypted with NetAesUtil and signed in the query, and
 * encrypted reply data is decrypted. Plain bodies and replies must pass through unchanged.
 * CacheInterceptor is covered last: the readCache and saveCache headers decide whether a reply is
 * stored and whether a stored reply is served, separately per user.
 */
package cn.com.daltator.lib_module

import cn.com.daltator.lib_common.util.md5
import cn.com.daltator.lib_module.di.ApiClientHelper
import cn.com.daltator.lib_module.di.CacheInterceptor
import cn.com.daltator.lib_module.di.ICacheList
import cn.com.daltator.lib_module.di.ModuleInterceptor
import cn.com.daltator.lib_module.util.aes.NetAesUtil
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LibModuleTestApp::class)
class NetProtocolTest {
    /**
     * Gives each test a fresh folder, used as the cache root so stored replies never carry over
     * between tests.
     */
    @get:Rule val dir = TemporaryFolder()

    private val json = "application/json; charset=utf-8".toMediaType()
    /**
     * JUnit creates a new instance for each test, so seen starts empty. seen.single() therefore
     * also asserts that exactly one request reached the end of the chain.
     */
    private val seen = ArrayList<Request>()

    /** The end of the chain: records what was sent and answers with [reply]. */
    private fun server(reply: (Request) -> String) = Interceptor { chain ->
        val request = chain.request()
        seen.add(request)
        // Answers with a 200 and a JSON body, so the interceptors ahead of it see an ordinary
        // successful response.
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(reply(request).toResponseBody(json)).build()
    }

    /**
     * Headers are set on the request itself, so interceptors such as CacheInterceptor can read
     * them. The reply body is read in full and returned as text.
     */
    private fun post(client: OkHttpClient, path: String, body: String, vararg headers: Pair<String, String>): String {
        val builder = Request.Builder().url("https://mallapi.shop.example/$path").post(body.toRequestBody(json))
        headers.forEach { builder.header(it.first, it.second) }
        return client.newCall(builder.build()).execute().body!!.string()
    }

    /**
     * Writes the body into a Buffer to read back exactly what reached the end of the chain, after
     * any rewriting by interceptors.
     */
    private fun bodyOf(request: Request) = Buffer().also { request.body!!.writeTo(it) }.readUtf8()

    @Test
    fun encryptedRequestIsSignedAndItsReplyDataDecrypted() {
        val client = OkHttpClient.Builder().addInterceptor(ModuleInterceptor())
            .addInterceptor(server { JSONObject().put("responseCode", 0).put("data", NetAesUtil.encode("{\"planId\":7}")).toString() })
            .build()

        // The msg_encrypt key in the body marks the call for encryption. The body that is actually
        // sent carries the cipher text under that same key.
        val reply = post(client, "sfa/sfa-app/openapi/auditcheckin/plan/receiveTask", "{\"token\":\"t1\",\"tskId\":\"9\",\"pageNum\":1,\"msg_encrypt\":\"msg_encrypt\"}")

        val sent = seen.single()
        val cipher = JSONObject(bodyOf(sent)).getString("msg_encrypt")
        // Decrypting the sent cipher gives back the other fields, and the marker key itself is no
        // longer among them.
        val fields = JSONObject(NetAesUtil.decode(cipher)!!)
        assertEquals("t1", fields.getString("token"))
        assertEquals("9", fields.getString("tskId"))
        // pageNum is compared as text, so the check passes whether the value 1 arrives as a number
        // or as a string.
        assertEquals("1", fields.get("pageNum").toString())
        assertTrue(!fields.has("msg_encrypt"))
        val url = sent.url
        assertEquals(ApiClientHelper.APP_ID_V1, url.queryParameter("appId"))
        // The sign is the MD5 of appId, timestamp, nonce, cipher text and the secret, joined in
        // that order. The test rebuilds it from the sent query to check it.
        val expected = (ApiClientHelper.APP_ID_V1 + url.queryParameter("timestamp") + url.queryParameter("nonce") + cipher + ApiClientHelper.APP_SECRET_V1).md5()
        assertEquals(expected, url.queryParameter("sign"))
        // The end of the chain answered with encrypted data. Reading it here as an object with
        // planId 7 shows that the interceptor decrypted it in place.
        assertEquals(7, JSONObject(reply).getJSONObject("data").getInt("planId"))

        // Reply data that decrypts to text is put back as a JSON string, quotes and all.
        val text = OkHttpClient.Builder().addInterceptor(ModuleInterceptor())
            .addInterceptor(server { "{\"responseCode\":0,\"data\":\"" + NetAesUtil.encode("已领取\"9\"") + "\"}" })
            .build()
        // This time the decrypted data is text with embedded quotes. Reading it back with
        // getString shows it was escaped as a JSON string value.
        val textReply = post(text, "sfa/sfa-app/test/get", "{\"msg_encrypt\":\"msg_encrypt\"}")
        assertEquals("已领取\"9\"", JSONObject(textReply).getString("data"))
    }

    @Test
    fun plainRequestAndReplyStayPlain() {
        val answer = "{\"responseCode\":0,\"data\":\"成功\",\"isSuccess\":true}"
        val client = OkHttpClient.Builder().addInterceptor(ModuleInterceptor()).addInterceptor(server { answer }).build()

        // This path has no encryption marker, so the reply comes back unchanged and the sent body
        // is the original.
        assertEquals(answer, post(client, "bmcrm-sfa-refactoring/openapi/user/logout", "{\"token\":\"t1\"}"))
        val sent = seen.single()
        assertEquals("{\"token\":\"t1\"}", bodyOf(sent))
        // The plain call carries APP_ID in the query, while the encrypted call in the previous
        // test carried APP_ID_V1.
        assertEquals(ApiClientHelper.APP_ID, sent.url.queryParameter("appId"))
        // an encrypted call whose reply data is not cipher text keeps the reply as it came
        assertEquals(answer, post(client, "sfa/sfa-app/test/get", "{\"msg_encrypt\":\"msg_encrypt\"}"))
    }

    @Test
    fun menuReplyIsCachedPerUserAndAnsweredWithoutNetwork() {
        var user = "u1"
        // userId reads user through its getter on each call, so reassigning user later switches
        // the cache to another user without building a new interceptor.
        val cache = object : ICacheList {
            override val cacheList = listOf("bmcrm-sfa-refactoring/openapi/menu/wbsfa/getAppRights")
            override val userId get() = user
            // lootDir sits inside the temporary folder.
            override val lootDir = dir.root.path + "/cache/json"
            override val successCode = 0
            override val environment = "release"
        }
        val menu = "{\"responseCode\":0,\"isSuccess\":true,\"rightsList\":{\"rightsList\":[{\"menuId\":\"1\"}]}}"
        val client = OkHttpClient.Builder().addInterceptor(CacheInterceptor(cache)).addInterceptor(server { menu }).build()
        val path = "bmcrm-sfa-refactoring/openapi/menu/wbsfa/getAppRights"

        // First call: readCache 0 lets the request reach the end of the chain, and saveCache 1
        // stores the reply for u1.
        assertEquals(menu, post(client, path, "{}", "readCache" to "0", "saveCache" to "1"))
        // Second call: readCache 1 is answered from the stored copy, so seen still holds only one
        // request.
        assertEquals(menu, post(client, path, "{}", "readCache" to "1"))
        assertEquals(1, seen.size)

        user = "u2"
        // Nothing is stored for u2, so the interceptor answers by itself with responseCode -100
        // and a no-cache message. The request still never reaches the end of the chain.
        val none = JSONObject(post(client, path, "{}", "readCache" to "1"))
        assertEquals(-100, none.getInt("responseCode"))
        assertEquals("没有缓存", none.getString("responseMsg"))
        assertEquals(1, seen.size)
    }
}
