package app.network

/**
 * The raw OkHttp response a result keeps beside its body: status code, headers, request.
 */
typealias HttpResponse = okhttp3.Response
