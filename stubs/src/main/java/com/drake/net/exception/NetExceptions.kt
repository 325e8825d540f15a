// Stands in for drake Net's exception classes (com.drake.net.exception): what Get/Post fail with.
// A failed call is an HttpFailureException (connect errors and timeouts have their own subclasses);
// an answered call with a bad status or body is an HttpResponseException carrying the OkHttp response.
package com.drake.net.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

open class NetException(
    val request: Request,
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)

/** The URL (path joined to the host) could not be parsed, so there is no request. */
class URLParseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The network is not available. */
class NetworkingException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

class NoCacheException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

/** The call got no response. */
open class HttpFailureException(request: Request, message: String? = null, cause: Throwable? = null) :
    NetException(request, message, cause)

class NetConnectException(request: Request, message: String? = null, cause: Throwable? = null) :
    HttpFailureException(request, message, cause)

class NetSocketTimeoutException(request: Request, message: String? = null, cause: Throwable? = null) :
    HttpFailureException(request, message, cause)

/** The call got a response that can't be used. */
open class HttpResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
) : NetException(response.request(), message, cause)

/** 4xx */
class RequestParamsException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)

/** 5xx */
class ServerResponseException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)

/** A business error reported in the body; thrown by converters. */
class ResponseException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
    val tag: Any? = null,
) : HttpResponseException(response, message, cause)

/** The body could not be converted to the requested type. */
class ConvertException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)

class DownloadFileException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)
