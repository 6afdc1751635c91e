/*
 * One factory function that configures the builder ApiClient.buildClient passes in.
 */
package app.net.okhttp

import app.network.ApiClient
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client ([ApiClient.buildClient]); [retry] retries failed connections,
 * [longTimeouts] allows five minutes for reading and writing instead of one.
 */
fun createOkHttpClient(retry: Boolean, longTimeouts: Boolean) = ApiClient.buildClient { builder ->
    builder.retryOnConnectionFailure(retry)
    // With longTimeouts these calls are skipped, leaving whatever read and write timeouts
    // ApiClient itself set.
    if (!longTimeouts) {
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
    }
}
