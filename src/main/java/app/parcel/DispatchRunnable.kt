/*
 * One Runnable class carries many small jobs; kind picks the job, and target and payload are cast
 * to whatever that kind expects. Kinds 0 to 9 start the measurement service and pass task results
 * on, catching exceptions and storing them in the result object so that run() does not throw.
 * Kinds 10 to 20 detach text watchers, update settings, resume coroutines, move focus and report
 * list progress. Any kind outside 0 to 20 falls through to positioning a view against a tutorial
 * layout. payload is a var only because kind 17 replaces it with each next queued task.
 */
package app.parcel

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import checks.Futures
import time.Clock
import builders.LiveDataBuilders
import dispatching.EventLoop
import scheduling.Scheduler
import settings.SettingsLoader
import interception.EventInterceptor
import tutorialui.BaseStepFragment
import uk.syroza.ui.main.road_signs.category.EldaTixCategoryFragment
import uk.syroza.ui.tutorial.steps.TutorialHomeFragment
import tasks.CompletionSource
import tasks.ContinuationTask
import tasks.FailureListener
import tasks.ResultListener
import tasks.Task2
import tasks.TaskExecutors
import tasks.TaskRunner
import textinput.WatcherHolder
import textinput.TextWatcherImpl
import textinput.DropdownHolder
import textinput.DropdownWatcher
import textinput.FormatWatcher

/** Runs one of several small tasks, chosen by [kind], on [target] and [payload]. */
class DispatchRunnable(val kind: Int, val target: Any?, var payload: Any?) : Runnable {

    /**
     * This has the same meaning as the primary constructor with the parameters in reverse order,
     * so a call through it must pass kind last.
     */
    constructor(payload: Any?, target: Any?, kind: Int) : this(kind, target, payload)

    /**
     * This builds a kind 0 job, which queues payload on the given service when it runs.
     */
    constructor(target: MeasurationService, payload: Runnable) : this(0, target, payload)

    /**
     * Kind 5 runs this: while holding the source's lock, it casts the stored listener to
     * OnCompleteListener and hands it the target task; if no listener is set, nothing happens.
     */
    private fun notifyComplete() {
        val completionSource = this.payload as CompletionSource<Any?>
        synchronized(completionSource.lock) {
            val listener = completionSource.listener
            if (listener != null) {
                val completeListener = listener as OnCompleteListener<Any?>
                completeListener.onComplete(this.target as Task<Any?>)
            }
        }
    }

    /**
     * Kind 6 runs this: it works like notifyComplete but passes target's g() to a FailureListener,
     * and checkNotNull requires that value to be non-null before onFailure is called.
     */
    private fun notifyFailure() {
        val completionSource = this.payload as CompletionSource<Any?>
        synchronized(completionSource.lock) {
            val listener = completionSource.listener
            if (listener != null) {
                val failureListener = listener as FailureListener
                val exception = (this.target as Task<*>).g()
                Futures.checkNotNull(exception)
                failureListener.onFailure(exception)
            }
        }
    }

    override fun run() {
        // The first when returns for kinds 0 to 9 and the second for kinds 10 to 20, so only other
        // kind values reach the code after both.
        when (this.kind) {
            0 -> {
                val service = this.target as MeasurationService
                service.checkInitialized()
                val completionSource = this.payload as Runnable
                // pendingTasks is read and written only after the executor's checkThread call.
                service.getExecutor().checkThread()
                // The list is created when the first runnable is queued, and scheduleNext runs
                // after every add.
                if (service.pendingTasks == null) {
                    service.pendingTasks = ArrayList()
                }
                service.pendingTasks.add(completionSource)
                service.scheduleNext()
                return
            }
            1 -> {
                val component2 = this.target as MeasurationService
                component2.getExecutor().checkThread()
                // Each component is built, has init() called on it, and is then stored on the
                // service, in this fixed order; the config store must already be non-null before
                // the event registry receives it.
                component2.receiverRegistry = ReceiverRegistry(component2)
                val appStatusComponent = AppStatusComponent(component2)
                appStatusComponent.init()
                component2.appStatus = appStatusComponent
                val eventRegistry = component2.getEventRegistry()
                val configStore = component2.configStore
                Futures.checkNotNull(configStore)
                eventRegistry.configStore = configStore
                val component = MetricsCollector(component2)
                component.init()
                component2.metrics = component
                val scheduledJobs = ScheduledJobs(component2)
                scheduledJobs.init()
                component2.jobs = scheduledJobs
                val helper = AlarmHelper(component2)
                helper.init()
                component2.alarm = helper
                val networkMonitor = NetworkMonitor(component2)
                networkMonitor.init()
                component2.network = networkMonitor
                component2.dispatcher = Dispatcher(component2)
                // A mismatch between started and expected component counts only logs a warning,
                // and startup carries on.
                if (component2.componentsStarted != component2.componentsExpected) {
                    val logger = component2.getLogger()
                    val componentCount = component2.componentsStarted
                    val componentCount2 = component2.componentsExpected
                    logger.errors.logWarning(componentCount, componentCount2, "Not all upload components initialized")
                }
                // initialized is set before appStatus.start() and finishStartup() run, so both run
                // against a service already marked initialized.
                component2.initialized = true
                component2.getExecutor().checkThread()
                val status = component2.appStatus
                MeasurationService.checkComponent(status)
                status.start()
                // firstRun is written only while it still holds 0, so an earlier recorded time is
                // never replaced; the new value comes from System.currentTimeMillis, not from
                // getClock().
                if (component2.metrics.firstRun.get() == 0L) {
                    val firstRun = component2.metrics.firstRun
                    (component2.getClock() as Clock).javaClass
                    firstRun.set(System.currentTimeMillis())
                }
                component2.finishStartup()
                return
            }
            2 -> {
                val interceptor = this.payload as AppMeasurementDynamiteService
                val eventInterceptor = interceptor.e
                val eventInterceptor2 = eventInterceptor.eventDispatcher
                Checks.checkNotNull(eventInterceptor2)
                // A null target clears the interceptor.
                val eventInterceptor3 = this.target as EventInterceptor?
                eventInterceptor2.checkMainThread()
                eventInterceptor2.ensureInitialized()
                if (eventInterceptor3 != null) {
                    val existingInterceptor = eventInterceptor2.interceptor
                    // A different non-null interceptor is accepted only when none is set yet;
                    // otherwise checkArgument fails with the message. Setting the same instance
                    // again is allowed.
                    if (eventInterceptor3 !== existingInterceptor) {
                        val arg0 = "EventInterceptor already set."
                        Futures.checkArgument(arg0, existingInterceptor == null)
                    }
                }
                eventInterceptor2.interceptor = eventInterceptor3
                return
            }
            3 -> {
                // When target's j() is true, the continuation is skipped and the result is
                // canceled instead.
                if ((this.target as Task<Any?>).j()) {
                    val continuationTask = this.payload as ContinuationTask<Any?, Any?>
                    continuationTask.result.setCanceled()
                    return
                }
                val tResult = try {
                    val continuationTask2 = this.payload as ContinuationTask<Any?, Any?>
                    val continuation = continuationTask2.continuation
                    continuation.then(this.target as Task<Any?>)
                } catch (e: RuntimeExecutionException) {
                    val cause = e.cause
                    if (cause is Exception) {
                        val continuationTask3 = this.payload as ContinuationTask<Any?, Any?>
                        continuationTask3.result.setException(cause)
                        return
                    }
                    val continuationTask4 = this.payload as ContinuationTask<Any?, Any?>
                    continuationTask4.result.setException(e)
                    return
                } catch (e2: Exception) {
                    val continuationTask5 = this.payload as ContinuationTask<Any?, Any?>
                    continuationTask5.result.setException(e2)
                    return
                }
                // This is reached only when then() returned without throwing, and its value,
                // including null, becomes the result.
                val continuationTask = this.payload as ContinuationTask<Any?, Any?>
                continuationTask.result.setResult(tResult)
                return
            }
            4 -> {
                // This works like kind 3, except that then() must return a Task and this branch
                // sets no result directly.
                val tResult2 = try {
                    val continuationTask6 = this.payload as ContinuationTask<Any?, Any?>
                    val continuation2 = continuationTask6.continuation
                    continuation2.then(this.target as Task<Any?>) as Task<Any?>?
                } catch (e3: RuntimeExecutionException) {
                    val cause2 = e3.cause
                    if (cause2 is Exception) {
                        val continuationTask11 = this.payload as ContinuationTask<*, Any?>
                        continuationTask11.result.setException(cause2)
                        return
                    }
                    val continuationTask12 = this.payload as ContinuationTask<*, Any?>
                    continuationTask12.result.setException(e3)
                    return
                } catch (e4: Exception) {
                    val continuationTask13 = this.payload as ContinuationTask<*, Any?>
                    continuationTask13.result.setException(e4)
                    return
                }
                // A null returned Task fails the continuation task with a NullPointerException
                // through fail().
                if (tResult2 == null) {
                    val continuationTask7 = this.payload as ContinuationTask<Exception?, Any?>
                    val nullPointerException = NullPointerException("Continuation returned null")
                    continuationTask7.fail(nullPointerException)
                    return
                }
                // Otherwise the same continuation task is registered on the returned task through
                // d, c and a, each with TaskExecutors.executor.
                val executor = TaskExecutors.executor
                val continuationTask8 = this.payload as ContinuationTask<Any?, Any?>
                tResult2.d(executor, continuationTask8)
                val continuationTask9 = this.payload as ContinuationTask<Exception?, Any?>
                tResult2.c(executor, continuationTask9)
                val continuationTask10 = this.payload as ContinuationTask<Exception?, Any?>
                tResult2.a(executor, continuationTask10)
                return
            }
            5 -> {
                notifyComplete()
                return
            }
            6 -> {
                notifyFailure()
                return
            }
            7 -> {
                // While holding the lock, this passes target's h() to the stored listener cast as
                // a ResultListener; with no listener it does nothing.
                val completionSource2 = this.payload as CompletionSource<Any?>
                synchronized(completionSource2.lock) {
                    val listener2 = completionSource2.listener
                    if (listener2 != null) {
                        val successListener = listener2 as ResultListener<Any?>
                        successListener.onSuccess((this.target as Task<Any?>).h())
                    }
                }
                return
            }
            8 -> {
                val completionSource = this.payload as CompletionSource<Any?>
                val task = try {
                    // The source's lock object also serves as the TaskRunner that turns target's
                    // h() into the next task.
                    val taskRunner = completionSource.lock as TaskRunner
                    taskRunner.runTask((this.target as Task<Any?>).h())
                } catch (e5: RuntimeExecutionException) {
                    val cause3 = e5.cause
                    if (cause3 is Exception) {
                        completionSource.setException(cause3)
                        return
                    }
                    completionSource.setException(e5)
                    return
                } catch (e6: CancellationException) {
                    completionSource.cancel()
                    return
                } catch (e7: Exception) {
                    completionSource.setException(e7)
                    return
                }
                // A null task becomes a NullPointerException on the source; otherwise the source
                // is registered on the new task through d, c and a, as in kind 4.
                if (task == null) {
                    completionSource.setException(NullPointerException("Continuation returned null"))
                    return
                }
                val exec = TaskExecutors.executor
                task.d(exec, completionSource)
                task.c(exec, completionSource)
                task.a(exec, completionSource)
                return
            }
            9 -> {
                val taskWrapper = this.target as Task2<Any?>
                // The callable's value or failure always ends up on target: Exceptions are stored
                // as they are, and any other Throwable, such as an Error, is wrapped in a
                // RuntimeException, so nothing escapes run().
                try {
                    val callable = this.payload as Callable<*>
                    taskWrapper.setResult(callable.call())
                } catch (exception: Exception) {
                    taskWrapper.setException(exception)
                } catch (th: Throwable) {
                    val runtimeException = RuntimeException(th)
                    taskWrapper.setException(runtimeException)
                }
                return
            }
        }
        when (this.kind) {
            10 -> {
                // This detaches the holder's watcher from the EditText before calling
                // setActive(true) on it.
                val editText = this.target as EditText
                val component3 = this.payload as WatcherHolder
                val textWatcherImpl = component3.watcher as TextWatcherImpl
                editText.removeTextChangedListener(textWatcherImpl.textWatcher)
                textWatcherImpl.setActive(true)
                return
            }
            11 -> {
                val update = this.target as AutoCompleteTextView
                // The current popup state is copied into the watcher twice, through
                // setPopupShowing and through the popupShowing field.
                val isShowing = update.isPopupShowing
                val self = this.payload as DropdownHolder
                val updater = self.dropdown as DropdownWatcher
                updater.setPopupShowing(isShowing)
                updater.popupShowing = isShowing
                return
            }
            12 -> {
                // Kinds 12 and 13 only remove the holder's watcher from the view, casting it to
                // DropdownWatcher for kind 12 and FormatWatcher for kind 13.
                val removeTextWatcher = this.target as AutoCompleteTextView
                val component3 = this.payload as WatcherHolder
                val component4 = component3.watcher as DropdownWatcher
                removeTextWatcher.removeTextChangedListener(component4.textWatcher)
                return
            }
            13 -> {
                val removeTextWatcher3 = this.target as EditText
                val component3 = this.payload as WatcherHolder
                val component5 = component3.watcher as FormatWatcher
                removeTextWatcher3.removeTextChangedListener(component5.textWatcher)
                return
            }
            14 -> {
                // payload is the loader and target is the settings value handed to update.
                SettingsLoader.update(
                    this.payload as SettingsLoader,
                    this.target as com.google.firebase.crashlytics.internal.settings.a_2
                )
                return
            }
            // Kinds 15 and 16 both call Scheduler.resume with Unit, but kind 15 keeps the
            // scheduler in payload and kind 16 keeps it in target.
            15 -> {
                (this.payload as Scheduler).resume(this.target as kotlinx.coroutines.b_2, Unit)
                return
            }
            16 -> {
                (this.target as Scheduler).resume(this.payload as kotlinx.coroutines.android.a_2, Unit)
                return
            }
            17 -> {
                // Runs queued tasks; after 16 of them, hands itself back to the dispatcher when it needs dispatching.
                var fairness = 0
                var eventLoop: EventLoop
                do {
                    try {
                        (this.payload as Runnable).run()
                    } catch (th2: Throwable) {
                        // A task that throws is reported to the coroutine exception handler, and
                        // the loop carries on with the next task.
                        LiveDataBuilders.handleCoroutineException(EmptyCoroutineContext, th2)
                    }
                    eventLoop = this.target as EventLoop
                    // When the loop has no next task, run() returns without yielding; otherwise
                    // the task replaces payload and runs on the next pass.
                    val nextTask = eventLoop.nextTask() ?: return
                    this.payload = nextTask
                } while (++fairness < 16 || !eventLoop.dispatcher.isDispatchNeeded(eventLoop))
                // The task fetched last has not run yet; it stays in payload and runs when the
                // dispatcher runs this object again.
                eventLoop.dispatcher.dispatchYield(eventLoop, this)
                return
            }
            18 -> {
                // Resuming the intercepted continuation with a failure result makes payload be
                // thrown at the suspension point, on the continuation's interceptor.
                val intercepted = (this.target as Continuation<Any?>).intercepted()
                val failure = Result.failure<Any?>(this.payload as Throwable)
                intercepted.resumeWith(failure)
                return
            }
            19 -> {
                // This asks the view's parent to focus payload, passing the view as both the child
                // and the focused view.
                val parent2 = this.payload as View
                val parent = parent2.parent
                parent.requestChildFocus(parent2, parent2)
                return
            }
            20 -> {
                val loading = this.payload as EldaTixCategoryFragment
                val manager = loading.binding.recyclerView.layoutManager as LinearLayoutManager
                // When z() is 0 nothing changes and firstLoad stays as it was; otherwise firstLoad
                // is cleared and L0() and z() are passed to updateProgress.
                if (manager.z() != 0) {
                    val scrolled = this.payload as EldaTixCategoryFragment
                    scrolled.firstLoad = false
                    val getFirstVisible = manager.L0()
                    val getItemCount = manager.z()
                    EldaTixCategoryFragment.updateProgress(scrolled, getFirstVisible, getItemCount)
                }
                return
            }
        }
        // This is the default for every other kind: target's y is set to the second value of
        // calculateOffset for the fragment's root and anchor, minus 10, so an offset of 250 gives
        // a y of 240.0.
        val keyboardToolbar = this.target as View
        val tutorial = this.payload as TutorialHomeFragment
        val tooltip = tutorial.binding.recyclerViewAnchor
        val getTopContainer = tutorial.binding.root
        val y = BaseStepFragment.calculateOffset(getTopContainer, tooltip).second
        keyboardToolbar.y = (y as Number).toFloat() - 10.0f
        return
    }
}
