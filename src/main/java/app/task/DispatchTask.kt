/*
 * Runs one of many small, unrelated jobs as a Runnable, choosing the job by an integer kind and
 * reading its inputs from three untyped slots. Control enters only through run(). Kind 0 goes to
 * initEmojiFontProvider, kinds 1 to 21 are handled inline, and any other value runs the billing
 * purchase query in the else branch. Each branch casts first, second and third to the types it
 * expects, so the constructor caller must pair kind with matching argument types. The jobs include
 * font provider loading, reflective in-app purchase queries guarded by CrashShield, login result
 * handling, product cache updates, job submission, HTTP callback delivery and personalization
 * analytics.
 */
package app.task

import abtesting.Personalization
import auth.Token
import billing.BillingConstants
import billing.BillingResult
import billing.PurchasesRunnable
import billing.ResultFactory
import binders.FormViewBinders
import app.codec.JavaClassResolver
import completion.TaskSource
import crashshield.CrashShield
import app.billing.BillingManager
import emoji.EmojiSetup
import fontload.EmojiCallback
import http.Call
import http.Callback
import http.RealCall
import http.Response
import iap.BillingClientHelper
import iap.BillingClientWrapper
import iap.BillingProxy
import iap.BillingProxyHandler
import iap.DurationFormatter
import iap.SubsCallback
import iap.TypedBillingProxy
import iap.TypedProxyHandler
import inject.Provider
import listeners.TaskListener
import loader.Loader
import logging.Logger
import app.analytics.AnalyticsLogger as AppAnalyticsLogger
import measurement.AnalyticsLogger
import media.Listener
import media.Payload
import media.ProductDetails
import media.Tuple
import player.PlayerHost
import player.ProductQueryHandler
import player.TokenResponseCache
import player.VideoPlayer
import products.ProductList
import quiz.FileWriterHolder
import quiz.QuestionSource
import quiz.QuizController
import quiz.QuizSession
import remoteconfig.ChoiceData
import remoteconfig.ResultCallback
import app.db.dao.ReportDao
import results.CallbackPair
import results.ResultListener
import sessions.Job
import sessions.PurchaseCache
import sessions.ServiceSession
import timeout.TimeoutTask

import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1iSDK
import com.appsflyer.internal.AFi1eSDK
import com.appsflyer.internal.AFj1uSDK
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.internal.play_billing.G0_2
import com.google.android.gms.internal.play_billing.q0_2
import com.google.android.gms.internal.play_billing.t0_2
import com.google.android.gms.internal.play_billing.w0_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

/**
 * The four constructor values are read-only, and nothing checks them when the object is built. A
 * kind paired with the wrong argument types fails with ClassCastException only when run()
 * executes, and that happens on whatever thread runs the task.
 */
class DispatchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {
    /**
     * Resolves a font provider for the setup's font request, gives the executor to the provider's
     * worker, then starts loading with a ListQueryFunction that wraps the callback and executor.
     * Any throwable, including a missing provider, is sent to callback.onFailed and the executor
     * is shut down. An executor passed in here must therefore not be shared with work that has to
     * survive a failed load.
     */
    private fun initEmojiFontProvider() {
        val initConfig = first as EmojiSetup
        val callback = second as EmojiCallback
        val executor = third as ThreadPoolExecutor
        try {
            // A null provider is turned into a RuntimeException so that it reaches the same catch
            // block as every other failure.
            val provider = FormViewBinders.resolve(
                initConfig.fontRequest,
            ) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            val worker = provider.worker as FontWorker
            // The executor is assigned under worker.lock, and load is called only after that
            // assignment, so the worker already has its executor when loading starts.
            synchronized(worker.lock) {
                worker.executor = executor
            }
            provider.worker.load(ListQueryFunction(callback, executor))
        } catch (e: Throwable) {
            callback.onFailed(e)
            executor.shutdown()
        }
    }

    /**
     * Picks one branch by kind. Only the else branch can return early. Every other branch either
     * runs to its end or throws to the caller of run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                initEmojiFontProvider()
            }
            // Kinds 1 to 3 only cast their arguments and forward them, in order, to a static
            // method of the first argument's class. Nothing is caught here, so any exception
            // reaches the thread running this task.
            1 -> {
                AFb1rSDK.c(
                    first as AFb1rSDK,
                    second as Context,
                    third as Intent
                )
            }
            2 -> {
                AFd1iSDK.a(
                    first as AFd1iSDK,
                    second as Throwable,
                    third as String
                )
            }
            3 -> {
                AFj1uSDK.c(
                    first as AFj1uSDK,
                    second as AFi1eSDK,
                    third as Runnable
                )
            }
            4 -> {
                // ref.element is read when the task runs, not when it is built, so the client used
                // is whatever the ref holds at that moment.
                val ref = first as Ref.ObjectRef<*>
                val request =
                    second as InAppPurchaseUtils.BillingClientVersion
                val context = third as Context
                // If CrashShield has disabled BillingClientHelper, the branch does nothing.
                // Otherwise any throwable from the cast or the query is recorded against that
                // class instead of propagating.
                if (!CrashShield.isDisabled(
                        BillingClientHelper::class.java
                    )
                ) {
                    try {
                        val c = (ref.element as BillingClientWrapper)
                        // Subscription purchases are queried, and results go to a SubsCallback
                        // built from the version, the context and the argument 1.
                        c.queryPurchasesAsync(
                            InAppPurchaseUtils.IAPProductType.SUBS,
                            SubsCallback(request, context, 1)
                        )
                    } catch (e: Throwable) {
                        CrashShield.recordCrash(
                            BillingClientHelper::class.java,
                            e
                        )
                    }
                }
            }
            5 -> {
                // Handles a product type query through reflection: a dynamic listener proxy is
                // built, the client is read, and queryMethod is invoked with the type and the
                // listener.
                val billingProxy = first as BillingProxy
                val type =
                    second as InAppPurchaseUtils.IAPProductType
                val runnable = third as Runnable
                if (!CrashShield.isDisabled(
                        BillingProxy::class.java
                    )
                ) {
                    try {
                        // The proxy implements the billing proxy's listenerClass and is loaded by
                        // that class's own loader. Any call the client makes on it is routed to
                        // BillingProxyHandler, which holds the billing proxy, the product type and
                        // the runnable.
                        val listener: Any? = Proxy.newProxyInstance(
                            billingProxy.listenerClass.classLoader,
                            arrayOf<Class<*>>(billingProxy.listenerClass),
                            BillingProxyHandler(
                                billingProxy,
                                type,
                                runnable,
                            ),
                        )
                        // The client stays null while the proxy is shielded.
                        var client: Any? = null
                        // This is a second check, made per instance, after the class-level one. If
                        // this billingProxy instance is disabled, or reading billingClient throws,
                        // client stays null and invokeMethod is still called with a null receiver.
                        if (!CrashShield.isDisabled(billingProxy)) {
                            try {
                                client = billingProxy.billingClient
                            } catch (e: Throwable) {
                                CrashShield.recordCrash(billingProxy, e)
                            }
                        }
                        // Calls queryMethod on clientClass reflectively, passing type.type and the
                        // proxy listener.
                        DurationFormatter.invokeMethod(
                            billingProxy.clientClass,
                            client,
                            billingProxy.queryMethod,
                            type.type,
                            listener
                        )
                    } catch (e: Throwable) {
                        // Failures anywhere in the branch, including proxy creation, are recorded
                        // against the BillingProxy class, not the instance.
                        CrashShield.recordCrash(
                            BillingProxy::class.java, e
                        )
                    }
                }
            }
            6 -> {
                // Works like kind 5 with two differences. TypedProxyHandler receives the type and
                // runnable packed into one array, and the query argument comes from
                // billingProxy.resolveCode(type) instead of type.type.
                val billingProxy = first as TypedBillingProxy
                val type =
                    second as InAppPurchaseUtils.IAPProductType
                val runnable = third as Runnable
                if (!CrashShield.isDisabled(
                        TypedBillingProxy::class.java
                    )
                ) {
                    try {
                        val listener: Any? = Proxy.newProxyInstance(
                            billingProxy.listenerClass.classLoader,
                            arrayOf<Class<*>>(billingProxy.listenerClass),
                            TypedProxyHandler(
                                billingProxy,
                                arrayOf<Any>(
                                    type,
                                    runnable
                                ),
                            ),
                        )
                        // The client stays null while the proxy is shielded.
                        var client: Any? = null
                        if (!CrashShield.isDisabled(billingProxy)) {
                            try {
                                client = billingProxy.billingClient
                            } catch (e: Throwable) {
                                CrashShield.recordCrash(billingProxy, e)
                            }
                        }
                        // resolveCode runs inside the try, so if it throws, the failure is
                        // recorded against TypedBillingProxy like any other.
                        DurationFormatter.invokeMethod(
                            billingProxy.clientClass,
                            client,
                            billingProxy.queryMethod,
                            billingProxy.resolveCode(type),
                            listener
                        )
                    } catch (e: Throwable) {
                        CrashShield.recordCrash(
                            TypedBillingProxy::class.java,
                            e
                        )
                    }
                }
            }
            7 -> {
                val handler =
                    first as CustomTabLoginMethodHandler
                val request =
                    second as LoginClient.Request
                val bundle = third as Bundle
                // k runs first. If it throws FacebookException, q receives the request, a null
                // bundle and the exception. Otherwise q receives the bundle and a null exception.
                // If that success call of q throws FacebookException itself, the catch calls q a
                // second time with that exception.
                try {
                    handler.k(bundle, request)
                    handler.q(request, bundle, null)
                } catch (ex: FacebookException) {
                    handler.q(request, null, ex)
                }
            }
            8 -> {
                val handler =
                    first as NativeAppLoginMethodHandler
                val request =
                    second as LoginClient.Request
                val bundle = third as Bundle
                // FacebookServiceException is a subtype of FacebookException, and Kotlin tries
                // catch clauses in order, so it must be listed first to reach its own handler. Its
                // request error supplies the error type, the message and the numeric code as a
                // string.
                try {
                    handler.k(bundle, request)
                    handler.r(bundle, request)
                } catch (ex2: FacebookServiceException) {
                    val error = ex2.requestError
                    handler.q(request, error.errorType, error.errorMessage, java.lang.String.valueOf(error.errorCode))
                } catch (ex3: FacebookException) {
                    // Other Facebook errors pass only the message; the type and code arguments are
                    // null.
                    handler.q(request, null, ex3.message, null)
                }
            }
            9 -> {
                val handler = first as ProductQueryHandler
                val queryResults = second as ProductList
                val purchaseRecords = third as ProductDetails
                // The cache's items are replaced with an immutable copy of the query results.
                // selected and details change only when at least one item came back. An empty
                // result therefore clears items but keeps the previous selection and details.
                val details = queryResults.items()
                val service = handler.session as ServiceSession
                val callback = service.connectionState
                val cache = service.purchaseCache
                cache.items = ImmutableList.copyOf(details)
                if (!details.isEmpty()) {
                    cache.selected = details[0] as ProductDetails
                    cache.details = purchaseRecords
                }
                // cached is built once, from the items and selection at that moment. Later runs do
                // not rebuild it.
                if (cache.cached == null) {
                    cache.cached = PurchaseCache.create(
                        callback, cache.items, cache.selected, cache.config
                    )
                }
                // The connection state must be a VideoPlayer. Its current state is pushed into the
                // cache on every run, including runs with empty results.
                cache.update((callback as VideoPlayer).currentState())
            }
            10 -> {
                val tokenPair = first as ReportDao
                val tokens = second as TokenResponseCache
                val accountId = third as Token
                val service = (tokenPair.host as PlayerHost).player
                val session = service.session as ServiceSession
                // A new transaction is passed both to execute and into the Job, together with code
                // 1009 and job variant 0. Kind 16 follows the same path.
                val transaction = session.beginTransaction()
                session.execute(transaction, 1009, Job(transaction, tokens, accountId, 0))
            }
            11 -> {
                val handler2 = first as CallbackPair
                val service = second as ResultListener
                val options = third as Exception
                // Forwards the pair's index and key, together with the exception, to the result
                // listener on this thread.
                service.onResult(handler2.index, handler2.key, options)
            }
            12 -> {
                val handler3 = first as Tuple
                val action = second as Listener
                val span = third as Payload
                // Forwards the tuple's index and key, together with the payload, to the listener
                // on this thread.
                action.onEvent(handler3.index, handler3.key, span)
            }
            13 -> {
                val holder = first as ReportDao
                // Logs the holder's host and then always throws NullPointerException, so running
                // this kind never returns normally.
                Logger.log(holder.host)
                throw NullPointerException()
            }
            14 -> {
                val settingsForm = first as QuizController
                val list = second as String
                val items = third as QuestionSource
                // The session's language tag is set before the question is read from the source.
                val session = settingsForm.holder.session as QuizSession
                session.languageTag = list
                val question = items.question()
                val view = session.view
                // Only a non-null question is stored, in the renderer's table under the source's
                // id, and only then is hasQuestion set. put replaces any earlier entry with the
                // same id. hasQuestion is never set back to false here, and refresh runs in both
                // cases.
                if (question != null) {
                    val renderer = view.renderer
                    val id = items.id()
                    renderer.table.map.put(id, question)
                    view.hasQuestion = true
                }
                view.refresh()
            }
            15 -> {
                val holder = first as FileWriterHolder
                val bytes = second as ByteArray
                try {
                    // Only Exception is caught, so Errors thrown by the writer still propagate out
                    // of run.
                    holder.writer.write(bytes)
                } catch (e: Exception) {
                    // Write failures are dropped.
                }
            }
            16 -> {
                val loaderImpl = first as Loader
                val cache = second as TokenResponseCache
                val key = third as Token
                // Same as kind 10, except that the host comes from the loader's holder, the code
                // is 1017, and the Job's last argument is 1.
                val hostView = loaderImpl.holder
                val videoPlayer = (hostView as PlayerHost).player
                val serviceSession = videoPlayer.session as ServiceSession
                val transaction = serviceSession.beginTransaction()
                serviceSession.execute(
                    transaction,
                    1017,
                    Job(
                        transaction,
                        cache,
                        key,
                        1
                    )
                )
            }
            17 -> {
                val task = first as Callable<*>
                val exec = second as Executor
                val result = third as TaskSource
                // The Callable runs on this thread, and its result must be a Task. A
                // ClassCastException from that cast is also an Exception, so it ends in
                // result.source.setException like a failure inside call. On success, e receives
                // the executor and a TaskListener of variant 1 wrapping result.
                try {
                    (task.call() as Task<*>)
                        .e(exec, TaskListener(1, result))
                } catch (e: Exception) {
                    result.source.setException(e)
                }
            }
            18 -> {
                val messageService = first as com.google.firebase.messaging.h_2
                val intent = second as Intent
                val bundle = third as TaskSource
                // finally completes the source with null whether handleIntent returns or throws.
                // An exception from handleIntent still propagates after that completion.
                try {
                    messageService.handleIntent(intent)
                } finally {
                    bundle.complete(null)
                }
            }
            19 -> {
                val personalization = first as Personalization
                val key = second as String
                val choiceData = third as ChoiceData
                // The resolver supplies both the analytics provider and the map of last reported
                // choice ids per key.
                val resolver: JavaClassResolver = personalization.resolver
                // The provider may yield null. In that case the branch reports nothing and leaves
                // the map untouched.
                val analytics = (resolver.delegate as Provider<*>).get() as AnalyticsLogger?
                if (analytics != null) {
                    val assignments = choiceData.assignments
                    // An event is sent only when all of these hold: the assignments and arm values
                    // are non-empty, the key has a choice object, and its choiceId is non-empty.
                    if (assignments.length() >= 1) {
                        val armValues = choiceData.armValues
                        if (armValues.length() >= 1) {
                            val choiceJson = assignments.optJSONObject(key)
                            if (choiceJson != null) {
                                val choiceId = choiceJson.optString("choiceId")
                                if (!choiceId.isEmpty()) {
                                    // Duplicates are suppressed by checking the map under its own
                                    // lock. A choiceId equal to the last one recorded for this key
                                    // blocks sending. Any other choiceId is recorded first and
                                    // then sent outside the lock. For example, runs with choiceIds
                                    // A, A, B for one key send on the first and third runs only.
                                    val lastReportedChoiceIds = resolver.cache as MutableMap<String, String>
                                    var shouldsend = false
                                    synchronized(lastReportedChoiceIds) {
                                        if (choiceId == lastReportedChoiceIds.get(key)) {
                                            shouldsend = false
                                        } else {
                                            lastReportedChoiceIds.put(key, choiceId)
                                            shouldsend = true
                                        }
                                    }
                                    if (shouldsend) {
                                        val assignmentParams = Bundle()
                                        assignmentParams.putString("arm_key", key)
                                        assignmentParams.putString("arm_value", armValues.optString(key))
                                        assignmentParams.putString(
                                            "personalization_id",
                                            choiceJson.optString("personalizationId")
                                        )
                                        // armIndex defaults to -1 when the choice object has no
                                        // such field.
                                        assignmentParams.putInt(
                                            "arm_index",
                                            choiceJson.optInt("armIndex", -1)
                                        )
                                        assignmentParams.putString("group", choiceJson.optString("group"))
                                        val logger = analytics as AnalyticsLogger
                                        // Two events are logged in this order: the full assignment
                                        // bundle, then an event carrying only the choice id.
                                        logger.logEvent("fp", "personalization_assignment", assignmentParams)
                                        val activationParams = Bundle()
                                        activationParams.putString("_fpid", choiceId)
                                        logger.logEvent("fp", "_fpc", activationParams)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            20 -> {
                val callHandle = first as Call
                val callback = second as Callback
                val response = third as Response
                val realCall = callHandle.realCall as RealCall
                // Cancellation is checked when this task runs, not when the response arrived. A
                // call canceled in between gets onFailure with IOException("Canceled"), and its
                // response is never delivered.
                if (realCall.canceler.isCanceled()) {
                    callback.onFailure(realCall, IOException("Canceled"))
                } else {
                    callback.onResponse(realCall, response)
                }
            }
            21 -> {
                val callHandle = first as Call
                val callback = second as Callback
                val failure = third as Throwable
                // Failures go straight to onFailure with no cancellation check.
                callback.onFailure(callHandle.realCall as RealCall, failure)
            }
            else -> {
                // Runs for any kind other than 0 to 21. It first logs the client's readiness and
                // feature state, then queries purchases for the product type in second.
                val manager = first as BillingManager
                val check = second as String?
                val listener = third as WeakReference<*>
                // clientResult stays null when there is no billing client, and that skips the
                // purchase query below.
                val clientResult: BillingResult?
                val client = manager.billingClient
                if (client != null) {
                    // When the client is not ready, the result is the disconnected constant. Its
                    // response code decides whether a failure (arguments 2 and 5) or a success (5)
                    // is logged.
                    if (!client.isReady()) {
                        clientResult = BillingConstants.serviceDisconnected
                        if (clientResult.responseCode != 0) {
                            client.logResult(ResultFactory.failure(2, 5, clientResult))
                        } else {
                            client.respondWith(ResultFactory.success(5))
                        }
                    } else {
                        // When the client is ready, purchaseInitiated chooses the
                        // feature-supported or feature-not-supported constant. A non-zero code
                        // leads to a failure payload with the code and debug message, and zero
                        // leads to a success payload.
                        clientResult = if (client.purchaseInitiated) {
                            BillingConstants.featureSupported
                        } else {
                            BillingConstants.featureNotSupported
                        }
                        if (clientResult.responseCode != 0) {
                            // Builds the failure logging payload.
                            var payload: q0_2?
                            try {
                                // If any Exception occurs while the payload is built, it is logged
                                // under the BillingLogger tag and the payload becomes null.
                                val provider = q0_2.s()
                                val detailsBuilder = w0_2.s()
                                val warningFetchError = clientResult.responseCode
                                detailsBuilder.c()
                                w0_2.o(detailsBuilder.e as w0_2, warningFetchError)
                                val debugMessage = clientResult.debugMessage
                                detailsBuilder.c()
                                w0_2.p(detailsBuilder.e as w0_2, debugMessage)
                                detailsBuilder.c()
                                w0_2.r(detailsBuilder.e as w0_2, 9)
                                provider.c()
                                q0_2.p(provider.e as q0_2, detailsBuilder.a() as w0_2)
                                provider.c()
                                q0_2.r(provider.e as q0_2, 5)
                                val detailsHeader = G0_2.p()
                                detailsHeader.c()
                                G0_2.o(detailsHeader.e as G0_2, 2)
                                val rows = detailsHeader.a() as G0_2
                                provider.c()
                                q0_2.q(provider.e as q0_2, rows)
                                payload = provider.a() as q0_2
                            } catch (e: Exception) {
                                com.google.android.gms.internal.play_billing.h_2.g(
                                    "BillingLogger", "Unable to create logging payload", e
                                )
                                payload = null
                            }
                            // logResult is called even when the payload is null.
                            client.logResult(payload)
                        } else {
                            // Builds the success logging payload.
                            var response: t0_2?
                            try {
                                val provider = t0_2.q()
                                provider.c()
                                t0_2.p(provider.e as t0_2, 5)
                                val detailsHeader = G0_2.p()
                                detailsHeader.c()
                                G0_2.o(detailsHeader.e as G0_2, 2)
                                val rows = detailsHeader.a() as G0_2
                                provider.c()
                                t0_2.o(provider.e as t0_2, rows)
                                response = provider.a() as t0_2
                            } catch (e: Exception) {
                                com.google.android.gms.internal.play_billing.h_2.g(
                                    "BillingLogger", "Unable to create logging payload", e
                                )
                                response = null
                            }
                            // respondWith is likewise called even when building the success
                            // payload failed and response is null.
                            client.respondWith(response)
                        }
                    }
                } else {
                    clientResult = null
                }
                // The query goes ahead only with a non-null result whose code is 0. billingClient
                // is read again, so a client cleared in the meantime skips the query.
                if (clientResult != null && clientResult.responseCode == 0) {
                    val purchaseManagerRef = manager.billingClient
                    if (purchaseManagerRef != null) {
                        // A null product type throws IllegalArgumentException out of run. An empty
                        // one instead delivers the invalid-product-type result.
                        if (check == null) {
                            throw IllegalArgumentException("Product type must be set")
                        }
                        // The listener is held only through the WeakReference, which is wrapped in
                        // a ResultCallback with variant 2.
                        val forwardingStrategy = ResultCallback(listener, 2)
                        // Readiness is checked again here. A client that stopped being ready since
                        // the first check gets a failure logged with the disconnected result,
                        // which is then delivered to the callback.
                        if (!purchaseManagerRef.isReady()) {
                            val result = BillingConstants.serviceDisconnected
                            purchaseManagerRef.logResult(ResultFactory.failure(2, 9, result))
                            forwardingStrategy.deliver(result, zzai.w())
                        } else {
                            val result: BillingResult
                            val reason: Int
                            if (TextUtils.isEmpty(check)) {
                                com.google.android.gms.internal.play_billing.h_2.f(
                                    "BillingClient", "Please provide a valid product type."
                                )
                                result = BillingConstants.invalidProductType
                                reason = 50
                            } else {
                                // executeAsync receives PurchasesRunnable, a 30000L timeout, a
                                // TimeoutTask and the client's handler. A non-null return makes
                                // run return without delivering anything itself. A null return
                                // falls through to log defaultResult with reason 25 and deliver it
                                // at once.
                                if (purchaseManagerRef.executeAsync(
                                        PurchasesRunnable(purchaseManagerRef, check, forwardingStrategy, 1),
                                        30000L,
                                        TimeoutTask(purchaseManagerRef, forwardingStrategy, 8),
                                        purchaseManagerRef.handler()
                                    ) != null
                                ) {
                                    return
                                }
                                result = purchaseManagerRef.defaultResult()
                                reason = 25
                            }
                            // Both the empty-type path and the failed-scheduling path end here:
                            // each logs its own reason and then delivers the result.
                            purchaseManagerRef.logResult(ResultFactory.failure(reason, 9, result))
                            forwardingStrategy.deliver(result, zzai.w())
                        }
                    }
                }
            }
        }
    }

}
