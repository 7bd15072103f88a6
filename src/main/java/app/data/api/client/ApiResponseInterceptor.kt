package app.data.api.client

import app.biometric.error.ApiException
import app.biometric.error.LoginRequiredException
import app.biometric.error.UriException
import com.elvirel.monotarobasket.infrastructure.api.entity.ElvirelApiCommonResponseEntity
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Turns an HTTP error, or a body whose status_code is not 200, into the app's exceptions, as
 * NavigationController.handleError reads them: 404 -> UriException with the request's URI (the
 * path tells which thing was not found), 401/403 -> LoginRequiredException (login needed), anything
 * else -> ApiException; a request that cannot reach the server -> ApiException too. Bodies without
 * status_code (lists, static JSON) pass unchanged.
 */
class ApiResponseInterceptor(moshi: Moshi) : Interceptor {
    private val commonAdapter = moshi.adapter(ElvirelApiCommonResponseEntity::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try { chain.proceed(request) } catch (e: IOException) { throw ApiException(e.message) }
        val common = try {
            commonAdapter.fromJson(response.peekBody(Long.MAX_VALUE).string())
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
        val status = when {
            !response.isSuccessful -> response.code
            common != null && !common.isSuccess() -> common.statusCode
            else -> return response
        }
        val message = common?.message?.defaultText ?: response.message
        response.close()
        throw when (status) {
            404 -> UriException(request.url.toUri(), message)
            401, 403 -> LoginRequiredException(message)
            else -> ApiException("$status $message")
        }
    }
}
