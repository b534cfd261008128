/*
 * Wraps one target object and, depending on which constructor built it, acts as one of several
 * unrelated helpers. It can be a preferences store that wipes itself after a restore, a latch
 * released by task callbacks, or a function builder that only checks its arguments for null. It
 * can also be a typeface callback, an event logger, an object serializer, a component factory, a
 * listener registrar or a future completer. Methods that use target cast it to the type their role
 * needs, so calling one on an instance built for another role fails with a ClassCastException.
 */
package app.instanceid;

import app.converters.Converters;

import app.output.ObjectWriter;
import app.output.WriterConfig;

import app.di.AppComponent;
import app.di.RuleDao;

import app.rules.RuleSource;

import app.builders.ComponentBuilder;

import app.content.ContextHelper;

import app.ui.attach.AttachedView;

import app.parcel.EventLogger;
import app.parcel.Identifiable;
import app.parcel.LoggerImpl;
import app.parcel.MeasurementService;

import app.analytics.MeasurementListener;

import app.async.FutureHolder;

import app.completion.FutureUtils;

import app.future.Deferred;
import app.future.Listener;
import app.future.ResultCallback;
import app.future.TaskSource;

import app.descriptor.Annotations;
import app.descriptor.FunctionBuilder;
import app.descriptor.OwnerDescriptor;
import app.descriptor.ReceiverParameter;
import app.descriptor.Visibility;

import app.errors.ErrorFunctionDescriptor;
import app.names.Name;
import app.annotations.AdditionalAnnotations;
import app.types.ClassDescriptor;

import app.observe.Observer;
import app.release.Releasable;

import app.tasks.Clearable;
import app.tasks.Closeable;
import app.tasks.Readable;
import app.tasks.TaskHandler;

import app.util.EventCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

/**
 * Each constructor sets tag and target once, and no method changes target afterwards. The caller
 * must pick methods that match the role the chosen constructor set up.
 */
public final class AppIdStore implements Identifiable, Readable, Clearable, Closeable, Observer, Releasable, TaskHandler, FunctionBuilder, Deferred {
    /** Selects the role this instance plays; set by each constructor. */
    public int tag;
    /** The object this instance works on, typed according to {@link #tag}. */
    public final Object target;

    /**
     * Stores target and tag as given, with no checks. The toggle-group constructor delegates here
     * with tag 4.
     */
    public AppIdStore(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Rejects a null field at construction with a NullPointerException, so toString can later call
     * Field.toString without a null check.
     */
    public AppIdStore(Field field) {
        this.tag = 13;
        Objects.requireNonNull(field);
        this.target = field;
    }

    /**
     * Opens the private (mode 0) preferences file and uses a marker file in the no-backup
     * directory to spot restored data. The marker exists only on this device, so it is missing
     * after a restore while the backed-up preferences come back.
     */
    public AppIdStore(Context context) {
        this.tag = 12;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        Object lock = ContextHelper.LOCK;
        File noBackupDir = context.getNoBackupFilesDir();
        File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // Once the marker exists this whole check is skipped. On a genuine first run the marker is
        // created and the preferences are still empty, so nothing is cleared.
        if (!file.exists()) {
            try {
                // A fresh marker file next to existing preferences means the data was restored from a backup.
                if (file.createNewFile() && !this.isPrefsEmpty()) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    this.clearAll();
                }
            }
            catch (IOException iOException) {
                // Level 3 is Log.DEBUG, so the failure is only logged when debug logging is
                // enabled for the tag. Either way the preferences are left as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + iOException.getMessage());
                }
            }
        }
    }

    /**
     * Uses commit rather than apply so the preferences are empty on disk before the constructor
     * returns. Synchronizing on this keeps the call from interleaving with isPrefsEmpty.
     */
    public final synchronized void clearAll() {
        ((SharedPreferences)this.target).edit().clear().commit();
    }

    /**
     * Reads every stored entry. This returns true both for a new install and after clearAll.
     */
    public final synchronized boolean isPrefsEmpty() {
        return ((SharedPreferences)this.target).getAll().isEmpty();
    }

    /**
     * A latch with a count of one is released by whichever of onSuccess, onFailure or onCompleted
     * runs first. Later calls leave the count at zero, so waiters are released exactly once.
     */
    public AppIdStore() {
        this.tag = 3;
        this.target = new CountDownLatch(1);
    }

    public AppIdStore(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this((Object)materialButtonToggleGroup, 4);
    }

    /**
     * Only tag 13 prints the wrapped field. Every other role falls back to Object.toString, which
     * shows the class name and hash code.
     */
    @Override
    public final String toString() {
        switch (this.tag) {
            default: {
                return super.toString();
            }
            case 13: 
        }
        return ((Field)this.target).toString();
    }

    /**
     * Casts target to Type, so this works only for an instance whose target is a Type.
     */
    @Override
    public final Type getType() {
        return (Type)this.target;
    }

    /**
     * Returning this keeps chained builder calls on the same instance.
     */
    @Override
    public final FunctionBuilder getSelf() {
        return this;
    }

    /**
     * Casts target to ErrorFunctionDescriptor, so this works only when target was given as one.
     */
    @Override
    public final OwnerDescriptor getOwner() {
        return (ErrorFunctionDescriptor)this.target;
    }

    /**
     * Throws the exception for a null argument (indexes of parameters) or a null
     * return value (indexes of builder methods).
     */
    public static void reportNull(int index) {
        // Indexes fall into two groups. The listed return indexes (1, 3, 5, 7, 8, 10, 12, 14, 16,
        // 18, 20 to 28, and 30) use the return-value message, and every other index uses the
        // parameter message.
        String format;
        switch (index) {
            case 1: 
            case 3: 
            case 5: 
            case 7: 
            case 8: 
            case 10: 
            case 12: 
            case 14: 
            case 16: 
            case 18: 
            case 30: 
            case 20: 
            case 21: 
            case 22: 
            case 23: 
            case 24: 
            case 25: 
            case 26: 
            case 27: 
            case 28: {
                format = "@NotNull method %s.%s must not return null";
                break;
            }
            default: {
                format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
            }
        }
        // Return messages take two values (class and method), while parameter messages take three
        // (parameter, class and method). For index 9, args becomes {"name", the class name,
        // "setName"}.
        int size = index != 1 && index != 3 && index != 5 && index != 7 && index != 8 && index != 10 && index != 12 && index != 14 && index != 16 && index != 18 && index != 30 && index != 20 && index != 21 && index != 22 && index != 23 && index != 24 && index != 25 && index != 26 && index != 27 && index != 28 ? 3 : 2;
        Object[] args = new Object[size];
        // The first slot holds the parameter name for parameter indexes, or the class name for
        // return indexes. Index 0 falls to the default and gets "owner".
        switch (index) {
            default: {
                args[0] = "owner";
                break;
            }
            case 1: 
            case 3: 
            case 5: 
            case 7: 
            case 8: 
            case 10: 
            case 12: 
            case 14: 
            case 16: 
            case 18: 
            case 30: 
            case 20: 
            case 21: 
            case 22: 
            case 23: 
            case 24: 
            case 25: 
            case 26: 
            case 27: 
            case 28: {
                args[0] = "kotlin/reflect/jvm/internal/impl/types/error/ErrorSimpleFunctionDescriptorImpl$1";
                break;
            }
            case 2: {
                args[0] = "modality";
                break;
            }
            case 4: {
                args[0] = "visibility";
                break;
            }
            case 6: {
                args[0] = "kind";
                break;
            }
            case 9: {
                args[0] = "name";
                break;
            }
            case 11: 
            case 17: {
                args[0] = "parameters";
                break;
            }
            case 13: {
                args[0] = "substitution";
                break;
            }
            case 15: {
                args[0] = "userDataKey";
                break;
            }
            case 19: {
                args[0] = "type";
                break;
            }
            case 29: {
                args[0] = "additionalAnnotations";
                break;
            }
        }
        // For parameter indexes the default puts the class name in the second slot. For return
        // indexes this slot holds the method name, for example index 10 gives "setName".
        switch (index) {
            default: {
                args[1] = "kotlin/reflect/jvm/internal/impl/types/error/ErrorSimpleFunctionDescriptorImpl$1";
                break;
            }
            case 1: {
                args[1] = "setOwner";
                break;
            }
            case 3: {
                args[1] = "setModality";
                break;
            }
            case 5: {
                args[1] = "setVisibility";
                break;
            }
            case 7: {
                args[1] = "setKind";
                break;
            }
            case 8: {
                args[1] = "setCopyOverrides";
                break;
            }
            case 10: {
                args[1] = "setName";
                break;
            }
            case 12: {
                args[1] = "setValueParameters";
                break;
            }
            case 14: {
                args[1] = "setSubstitution";
                break;
            }
            case 16: {
                args[1] = "putUserData";
                break;
            }
            case 18: {
                args[1] = "setTypeParameters";
                break;
            }
            case 30: {
                args[1] = "setAdditionalAnnotations";
                break;
            }
            case 20: {
                args[1] = "setReturnType";
                break;
            }
            case 21: {
                args[1] = "setExtensionReceiverParameter";
                break;
            }
            case 22: {
                args[1] = "setDispatchReceiverParameter";
                break;
            }
            case 23: {
                args[1] = "setOriginal";
                break;
            }
            case 24: {
                args[1] = "setSignatureChange";
                break;
            }
            case 25: {
                args[1] = "setPreserveSourceElement";
                break;
            }
            case 26: {
                args[1] = "setDropOriginalInContainingParts";
                break;
            }
            case 27: {
                args[1] = "setHiddenToOvercomeSignatureClash";
                break;
            }
            case 28: {
                args[1] = "setHiddenForResolutionEverywhereBesideSupercalls";
                break;
            }
        }
        // Return indexes leave the third slot alone because their array has only two elements, and
        // writing args[2] there would throw ArrayIndexOutOfBoundsException.
        switch (index) {
            default: {
                args[2] = "setOwner";
                break;
            }
            case 1: 
            case 3: 
            case 5: 
            case 7: 
            case 8: 
            case 10: 
            case 12: 
            case 14: 
            case 16: 
            case 18: 
            case 30: 
            case 20: 
            case 21: 
            case 22: 
            case 23: 
            case 24: 
            case 25: 
            case 26: 
            case 27: 
            case 28: {
                break;
            }
            case 2: {
                args[2] = "setModality";
                break;
            }
            case 4: {
                args[2] = "setVisibility";
                break;
            }
            case 6: {
                args[2] = "setKind";
                break;
            }
            case 9: {
                args[2] = "setName";
                break;
            }
            case 11: {
                args[2] = "setValueParameters";
                break;
            }
            case 13: {
                args[2] = "setSubstitution";
                break;
            }
            case 15: {
                args[2] = "putUserData";
                break;
            }
            case 17: {
                args[2] = "setTypeParameters";
                break;
            }
            case 19: {
                args[2] = "setReturnType";
                break;
            }
            case 29: {
                args[2] = "setAdditionalAnnotations";
                break;
            }
        }
        // A null return value becomes an IllegalStateException. For index 10 the message reads
        // "@NotNull method …$1.setName must not return null".
        if (index == 1 || index == 3 || index == 5 || index == 7 || index == 8 || index == 10 || index == 12 || index == 14 || index == 16 || index == 18 || index == 30 || index == 20 || index == 21 || index == 22 || index == 23 || index == 24 || index == 25 || index == 26 || index == 27 || index == 28) {
            String message = String.format(format, args);
            IllegalStateException illegalStateException = new IllegalStateException(message);
            throw illegalStateException;
        }
        // A null argument becomes an IllegalArgumentException. For index 9 the message reads
        // "Argument for @NotNull parameter 'name' of …$1.setName must not be null".
        String message = String.format(format, args);
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(message);
        throw illegalArgumentException;
    }

    /**
     * Every with* method discards its argument and returns this, so the builder never changes
     * state. This one accepts a null receiver without a check.
     */
    @Override
    public final FunctionBuilder withReceiver(ReceiverParameter receiverParameter) {
        return this;
    }

    @Override
    public final FunctionBuilder withAnnotations(Annotations annotations) {
        // Index 0 makes reportNull throw with the parameter message built from "owner" and
        // "setOwner".
        if (annotations == null) {
            AppIdStore.reportNull(0);
        }
        return this;
    }

    @Override
    public final FunctionBuilder withKind(CallableMemberDescriptor.Kind kind) {
        if (kind == null) {
            AppIdStore.reportNull(6);
        }
        return this;
    }

    @Override
    public final FunctionBuilder withVisibility(Visibility visibility) {
        if (visibility == null) {
            AppIdStore.reportNull(4);
        }
        return this;
    }

    @Override
    public final FunctionBuilder withModality(Modality modality) {
        if (modality == null) {
            AppIdStore.reportNull(2);
        }
        return this;
    }

    @Override
    public final FunctionBuilder withName(Name name) {
        if (name == null) {
            AppIdStore.reportNull(9);
        }
        return this;
    }

    @Override
    public final FunctionBuilder withDefaults() {
        return this;
    }

    @Override
    public final FunctionBuilder withNoReceiver() {
        return this;
    }

    @Override
    public final FunctionBuilder withReceiverType(ClassDescriptor classDescriptor) {
        if (classDescriptor == null) {
            AppIdStore.reportNull(19);
        }
        return this;
    }

    @Override
    public final FunctionBuilder withNoValueParameters() {
        return this;
    }

    /**
     * Index 11 reports parameter "parameters" of setValueParameters.
     */
    @Override
    public final FunctionBuilder withList(List list) {
        if (list == null) {
            AppIdStore.reportNull(11);
        }
        return this;
    }

    @Override
    public final FunctionBuilder withEmptyList(EmptyList emptyList) {
        // Index 17 also reports "parameters", but names setTypeParameters as the method.
        if (emptyList == null) {
            AppIdStore.reportNull(17);
        }
        return this;
    }

    @Override
    public final FunctionBuilder withAdditionalAnnotations(AdditionalAnnotations additionalAnnotations) {
        if (additionalAnnotations == null) {
            AppIdStore.reportNull(29);
        }
        return this;
    }

    @Override
    public final FunctionBuilder withNoDispatchReceiver() {
        return this;
    }

    /**
     * Always returns null, whatever the task holds.
     */
    @Override
    public final Object getResult(Task task) {
        return null;
    }

    /**
     * Only an update that reports a change triggers refresh, and false is passed to it.
     */
    @Override
    public final void onTypefaceRetrieved(Typeface typeface) {
        AttachedView attachedView = (AttachedView)this.target;
        if (attachedView.updateTypeface(typeface)) {
            attachedView.refresh(false);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch)this.target).countDown();
    }

    /**
     * TextUtils.isEmpty also treats a null name as empty. Such an event is dropped, and an error
     * is recorded only when an event logger is present.
     */
    @Override
    public final void logEvent(String name, Bundle bundle) {
        MeasurementService measurementService = (MeasurementService)this.target;
        if (TextUtils.isEmpty(name)) {
            EventLogger eventLogger = measurementService.eventLogger;
            if (eventLogger != null) {
                LoggerImpl logger = eventLogger.logger;
                // The logger must be initialized before its errors channel is used.
                EventLogger.ensureInitialized(logger);
                logger.errors.log("_err", "AppId not known when logging event");
            }
            return;
        }
        // A non-empty name is handed to the scheduler, so the event is logged later on that thread
        // and not within this call.
        EventCallback eventCallback = new EventCallback(this, name, bundle);
        measurementService.scheduler().post(eventCallback);
    }

    @Override
    public final void onCompleted() {
        ((CountDownLatch)this.target).countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch)this.target).countDown();
    }

    /**
     * Any IOException from writeTo is dropped. The caller then gets whatever text was written
     * before the failure, which can be an empty string.
     */
    public final String serialize(Object object) {
        StringWriter stringWriter = new StringWriter();
        try {
            this.writeTo(object, stringWriter);
        }
        catch (IOException iOException) {}
        return stringWriter.toString();
    }

    /**
     * Builds a new ObjectWriter on each call from the shared config. finish must run before the
     * flush so that closing output reaches the writer, and the flush pushes it into the caller's
     * writer.
     */
    public final void writeTo(Object object, Writer writer) throws IOException {
        WriterConfig writerConfig = (WriterConfig)this.target;
        ObjectWriter objectWriter = new ObjectWriter(writer, writerConfig.style, writerConfig.indent, writerConfig.lineBreak, writerConfig.options);
        objectWriter.write(object);
        objectWriter.finish();
        objectWriter.out.flush();
    }

    /**
     * The same RuleSource is stored on the builder and passed to the component, so both read from
     * this instance's DAO.
     */
    public final Object createFactory() {
        ComponentBuilder builder = new ComponentBuilder(8);
        RuleSource source = new RuleSource((RuleDao)this.target);
        builder.source = source;
        // Each converter slot that is still null gets its own new Converters, so the component
        // never receives null converters.
        if (builder.firstConverters == null) {
            builder.firstConverters = new Converters();
        }
        if (builder.secondConverters == null) {
            builder.secondConverters = new Converters();
        }
        if (builder.thirdConverters == null) {
            builder.thirdConverters = new Converters();
        }
        if (builder.fourthConverters == null) {
            builder.fourthConverters = new Converters();
        }
        if (builder.fifthConverters == null) {
            builder.fifthConverters = new Converters();
        }
        return new AppComponent((Converters)builder.firstConverters, source, (Converters)builder.secondConverters, (Converters)builder.thirdConverters, (Converters)builder.fourthConverters, (Converters)builder.fifthConverters);
    }

    /**
     * Duplicate checks use equals on the first element of each stored pair and run under the
     * list's lock. A listener that is already registered is logged and ignored, with no new stub
     * created.
     */
    public final void addEventListener(MeasurementListener listener) {
        d0_2 dispatcher = (d0_2)this.target;
        Z_2 eventListenerStub;
        synchronized (dispatcher.e) {
            for (int i = 0; i < dispatcher.e.size(); ++i) {
                if (listener.equals(((Pair)dispatcher.e.get(i)).first)) {
                    Log.w(dispatcher.a, "OnEventListener already registered.");
                    return;
                }
            }
            eventListenerStub = new Z_2(listener);
            dispatcher.e.add(new Pair(listener, eventListenerStub));
        }
        // Registration happens outside the lock, directly on the calling thread, when the
        // dispatcher's h is set. A successful call returns here.
        if (dispatcher.h != null) {
            try {
                dispatcher.h.registerOnMeasurementEventListener(eventListenerStub);
                return;
            }
            catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException exception) {
                Log.w(dispatcher.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // This runs when h is null or a direct registration failed with any of the caught
        // exceptions. The stub is then handed to the dispatcher's b in an O_2 built with argument
        // 1.
        dispatcher.b(new O_2(dispatcher, eventListenerStub, 1));
    }

    public final void setException(Exception exception) {
        FutureHolder futureHolder = (FutureHolder)this.target;
        int flags = FutureHolder.FLAGS;
        androidx.concurrent.futures.a_2 failure = new androidx.concurrent.futures.a_2(exception);
        // The compare-and-set succeeds only while the holder has no value yet. The first
        // completion wins, and a later setException is silently ignored.
        if (FutureUtils.HELPER.compareAndSetValue(futureHolder, null, failure)) {
            FutureUtils.complete(futureHolder);
        }
    }

    /**
     * Returns the listener right away, before the task runs. The task reports back through the
     * enqueued ResultCallback, which carries this and the listener.
     */
    @Override
    public final Object asFuture(TaskSource task) {
        Listener listener = new Listener(task);
        ResultCallback resultCallback = new ResultCallback(0, this, listener);
        task.enqueue(resultCallback);
        return listener;
    }
}
