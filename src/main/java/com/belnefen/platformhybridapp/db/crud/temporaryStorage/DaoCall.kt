package com.belnefen.platformhybridapp.db.crud.temporaryStorage

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The DAOs are Java interfaces whose suspend queries take the Continuation as a last parameter
 * (Room's generated shape), which Kotlin does not see as suspend functions. This passes the
 * caller's continuation to such a method and returns its result, or suspends until Room resumes it.
 */
internal suspend inline fun <T> daoCall(crossinline call: (Continuation<T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { continuation -> call(continuation) }
