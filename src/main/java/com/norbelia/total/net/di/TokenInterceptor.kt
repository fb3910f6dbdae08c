/*
 * OkHttp interceptor that reads every response body after the call and reacts to business error
 * codes inside the JSON. The body is read into a string and parsed as NetResponse. Codes 70001,
 * 70002, 70004, 70005 and 70006 clear the session through SessionManager.logout. Code 70003 posts
 * BLACKLISTED on the EventBus. Reading the body consumes it, so the response is always rebuilt
 * with a fresh body from the same string, and callers further along can still read it.
 */
package com.norbelia.total.net.di

import android.content.Intent
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.SessionManager
import com.google.gson.Gson
import app.ApplicationProvider
import app.MessageCodes
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import events.EventBus

/**
 * Token 拦截器
 */
class TokenInterceptor : Interceptor {
 
    /**
     * 解析响应体JSON
     */
    private fun parseResponseBody(responseBody: String?): NetResponse?{
        return if (responseBody != null) {
            try {
                // Any parse failure returns null, so an HTML or otherwise non-JSON body passes
                // through without triggering either code check.
                Gson().fromJson(responseBody, NetResponse::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
    }

    /**
     * 黑名单时跳转到登录页面
     */
    private fun redirectToBlack(){
        val context = ApplicationProvider.get().applicationContext
        val intent = Intent(context, AGLoginActivity::class.java)
        // NEW_TASK is required because the start comes from the application context, and
        // CLEAR_TASK drops the existing back stack, so the user cannot navigate back.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    /**
     * 重定向到登录页面
     */
    private fun redirectToLogin(){
        val context = ApplicationProvider.get().applicationContext
        val intent = Intent(context, AGLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)

    }
    /**
     * 拦截器主要逻辑
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val originalBody = response.body
        // string() reads the whole body into memory and closes it. After this line the original
        // body cannot be read again.
        val resString = originalBody?.string()
        val netResponse = parseResponseBody(resString)

        // 根据返回的错误码决定是否清除本地认证信息
        if (netResponse?.code in listOf(70001, 70002,70004,70005,70006)) {
            LogUtils.error("网络===$resString |\n 重新登录")
            SessionManager.logout()
        }

        // 根据返回的错误码决定是否发送黑名单消息
        if (netResponse?.code in listOf(70003)) {
            LogUtils.error("网络===$resString")
            EventBus.post(MessageCodes.BLACKLISTED)
        }

        // This keeps the original content type. A missing body becomes an empty string, so callers
        // always receive a non-null body.
        val resBody = ResponseBody.create(originalBody?.contentType(), resString ?: "")
        return response.newBuilder().body(resBody).build()
    }
}
