/*
 * Fetches a URL over HTTP and returns the body as text, turning failures into IOException.
 */
package app.data.report

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** The HTTP client of the provider's JSON API. */
class ReportApi {
    /** The body of a GET; a non-2xx answer throws with the server's own message. */
    fun get(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Ten seconds each for connecting and for waiting on data. Exceeding either throws
            // SocketTimeoutException, which is an IOException.
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            val code = connection.responseCode
            if (code !in 200..299) {
                val message = connection.errorStream?.bufferedReader()?.use { it.readText() }
                // When the server sends no error body, or a blank one, the message falls back to a
                // form such as "HTTP 503".
                throw IOException(if (message.isNullOrBlank()) "HTTP $code" else message)
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
