// Kept out of the build (pieces of a library): DispatchingLambda kind 5 as R8 left it, Retrofit's
// Retrofit.Builder.build() and Retrofit.create() inlined for BreakdownRepo's EmailService (obfuscated
// Retrofit internals that no library serves). BreakdownRepo builds its EmailService with the real
// Retrofit; DispatchingLambda kind 5 hands that one out.
package app.backpress

import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import api.ServiceBuilder
import converter.JsonConverterFactory
import http.Url
import http.UrlBuilder
import json.JsonConfig
import proxy.ServiceInvocationHandler
import rest.BuiltInConverterFactory
import rest.GraphResponseCallback
import rest.PlatformDefaults
import service.ApiService
import uk.syroza.repo.BreakdownRepo

internal fun buildBreakdownApiService(target: Any): Any = when (0) {
        else -> {
            // Builds the REST client and returns a proxy implementing ApiService.
            val repo = target as BreakdownRepo
            val builder = ServiceBuilder()
            builder.converterFactories = ArrayList<Any?>()
            builder.callAdapterFactories = ArrayList<Any?>()

            val urlBuilder = UrlBuilder()
            urlBuilder.parse(null, "https://uat-services.example/AdobeAPI/")
            val baseUrl = urlBuilder.build()
            val pathSegments = baseUrl.pathSegments
            // A URL ending in "/" has an empty last path segment; any other last segment fails
            // here, before any client state is built.
            if ("" != pathSegments[pathSegments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            builder.baseUrl = baseUrl

            (builder.converterFactories as MutableList<Any?>).add(JsonConverterFactory(JsonConfig()))

            // Throws NullPointerException with "client == null" when the repo has no client.
            val client = repo.client
            Objects.requireNonNull(client, "client == null")
            builder.callFactory = client

            if (builder.baseUrl == null) {
                throw IllegalStateException("Base URL required.")
            }

            val executor = builder.callbackExecutor as Executor?
            val httpExecutor = executor ?: PlatformDefaults.callbackExecutor

            val platform = PlatformDefaults.builtIns

            // Copies the builder's list so adding the defaults leaves the builder untouched;
            // configured adapter factories stay ahead of the defaults.
            val callAdapterFactories = ArrayList(builder.callAdapterFactories as List<*>)
            val defaultCallAdapterFactories = platform.defaultCallAdapterFactories(httpExecutor)
            callAdapterFactories.addAll(defaultCallAdapterFactories)

            val defaultConverterFactories = platform.defaultConverterFactories()
            // Capacity is the exact final size: one built-in, then the configured factories, then
            // the platform defaults, e.g. 1 configured + 1 + 2 defaults = 4.
            val converterFactories = ArrayList<Any?>(
                (builder.converterFactories as List<*>).size + 1 + defaultConverterFactories.size
            )
            // Order is kept: the built-in converter comes before the configured JSON factory,
            // which comes before the platform defaults.
            converterFactories.add(BuiltInConverterFactory(0))
            converterFactories.addAll(builder.converterFactories as List<*>)
            converterFactories.addAll(defaultConverterFactories)

            val url = builder.baseUrl as Url
            val unmodifiableConverterFactories = Collections.unmodifiableList(converterFactories)
            val unmodifiableCallAdapterFactories = Collections.unmodifiableList(callAdapterFactories)
            defaultCallAdapterFactories.size
            val validateEagerly = builder.validateEagerly

            val sr = GraphResponseCallback(
                client,
                url,
                unmodifiableConverterFactories,
                unmodifiableCallAdapterFactories,
                validateEagerly,
            )

            val cl = ApiService::class.java
            if (!cl.isInterface) {
                throw IllegalArgumentException("API declarations must be interfaces.")
            }

            val queue = ArrayDeque<Class<*>>(1)

            queue.add(cl)

            // Breadth-first walk over ApiService and all its super-interfaces; a type parameter
            // anywhere in the hierarchy is rejected, and the message names the root interface when
            // the offender is an ancestor.
            while (!queue.isEmpty()) {
                val q = queue.removeFirst()
                if (q.typeParameters.size != 0) {
                    val problems = StringBuilder("Type parameters are unsupported on ")
                    problems.append(q.name)
                    if (q != cl) {
                        problems.append(" which is an interface of ")
                        problems.append(cl.name)
                    }
                    throw IllegalArgumentException(problems.toString())
                }

                Collections.addAll(
                    queue,
                    *q.interfaces
                )
            }

            // When eager, each declared method other than default, static or synthetic ones is
            // loaded now, so a bad declaration throws while the service is built rather than on
            // its first call.
            if (sr.validateEagerly) {
                val platform2 = PlatformDefaults.reflection
                for (method in cl.declaredMethods) {
                    if (!platform2.isDefaultMethod(method)
                        && !Modifier.isStatic(method.modifiers)
                        && !method.isSynthetic
                    ) {
                        sr.loadServiceMethod(cl, method)
                    }
                }
            }

            // Calls on the returned ApiService all go through ServiceInvocationHandler, which
            // holds sr.
            Proxy.newProxyInstance(
                cl.classLoader, arrayOf<Class<*>>(cl),
                ServiceInvocationHandler(sr)
            ) as ApiService
        }
}
