/*
 * One class that plays a different role for each kind code, with primary and secondary slots whose
 * types change with the role. Kind 2 is a Pair-like value, kind 5 a registry of script operator
 * sets, kind 0 and the singleton a Gservices string reader, kind 3 a messenger chosen by binder
 * descriptor, kind 14 a cross-process file lock, and kinds 4, 16, 17 and 18 continuations for
 * messaging requests. equals, hashCode, toString, get and onTaskComplete switch on kind to pick
 * their behavior. Other methods cast the slots to fixed types, so calling them on a holder of the
 * wrong kind throws ClassCastException. The static instance is built lazily under the class lock
 * and torn down by releaseInstance.
 */
package app.measurement;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.a_2;
import android.util.Log;

import androidx.appcompat.widget.c0_2;
import androidx.appcompat.widget.m_2;
import androidx.compose.ui.platform.u_2;
import androidx.fragment.app.j0_2;
import androidx.room.RoomDatabase;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.firebase.messaging.FirebaseMessaging;

import analytics.AnalyticsRuntime;
import analytics.AppEventSink;
import analytics.NetworkState;
import analytics.QueueDatabase;
import analytics.TimeValue;
import analytics.UploadWorker;
import executors.ExecutorHolder;
import extensions.ComposeExtensionsKt;
import flags.FeatureFlag;
import host.HostComponent;
import inject.Provider;
import messaging.IntentHandler;
import messaging.RequestDeduplicator;
import messaging.RequestIds;
import messaging.ServiceBinder;
import messaging.ServiceClient;
import messenger.MessengerCompat;
import messenger.MessengerSender;
import permissions.PermissionChecker;
import script.JsOperator;
import source.ContextSource;
import source.ContextSourceImpl;
import source.SourceOptions;
import tasks.AsyncRequest;
import tasks.Cancelable;
import tasks.Completable;
import text.Builders;
import util.Pair;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

// Holds two values whose meaning depends on the kind it was created with.
public final class MultiRoleHolder implements ValueReader, Cancelable, TransactionStep, UploadCallback, AppEventSink, Provider, Completable {
    /**
     * Lazily created Gservices reader, read and written only under the class lock in getInstance
     * and releaseInstance.
     */
    public static MultiRoleHolder instance;
    public final int kind;
    public Object primary;
    public Object secondary;

    public MultiRoleHolder(int kind) {
        this.kind = kind;
        // Only kinds 5 and 8 fill the slots here; kind 2 and every other kind start with both
        // slots null.
        switch (kind) {
            case 2:
                break;
            case 5:
                this.primary = new HashMap<>();
                // CoreOperatorSet(3) is the fallback that resolveFragment uses when no registered
                // set claims a name.
                this.secondary = new CoreOperatorSet(3);
                // Order matters here: registerHandlers overwrites by key, so a later set wins any
                // key it shares with an earlier one.
                registerHandlers(new OperatorSet(0));
                registerHandlers(new OperatorSet(1));
                registerHandlers(new CoreOperatorSet(0));
                registerHandlers(new CoreOperatorSet(1));
                registerHandlers(new CoreOperatorSet(2));
                registerHandlers(new OperatorSet(2));
                registerHandlers(new OperatorSet(3));
                break;
            case 8:
                // A concurrent map with capacity 16, load factor 0.75 and concurrency level 10,
                // paired with a ReferenceQueue in secondary.
                this.primary = new ConcurrentHashMap<>(16, 0.75F, 10);
                this.secondary = new ReferenceQueue<>();
                break;
            default:
                this.primary = null;
                this.secondary = null;
                break;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Kind 2 equals any Pair whose first matches primary and whose second matches secondary,
        // either by reference or by the Pair side's equals. A null part matches only null.
        switch (this.kind) {
            case 2: {
                if (other instanceof Pair) {
                    Pair other2 = (Pair) other;
                    Object obj = other2.first;
                    Object obj2 = this.primary;
                    if (obj == obj2 || (obj != null && obj.equals(obj2))) {
                        Object obj3 = other2.second;
                        Object obj4 = this.secondary;
                        if (obj3 == obj4 || (obj3 != null && obj3.equals(obj4))) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default:
                return super.equals(other);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 2:
                Object obj = this.primary;
                // A null part hashes as 0, and the two hashes are XORed; for example, hashes 6 and
                // 3 give 6 ^ 3 = 5.
                int hashCode = obj == null ? 0 : obj.hashCode();
                Object obj2 = this.secondary;
                return hashCode ^ (obj2 != null ? obj2.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                // Starts the text with "Pair{", the primary and a space, then hands the builder,
                // the secondary and the closing brace to c0_2.d.
                return c0_2.d(Builders.start("Pair{").append(this.primary).append(" "), this.secondary, "}");
            default:
                return super.toString();
        }
    }

    /**
     * Context-backed Gservices reader. It keeps the observer in secondary so that releaseInstance
     * can unregister it. Passing true also watches descendants of the Gservices URI.
     */
    public MultiRoleHolder(Context context) {
        this.kind = 0;
        this.primary = context;
        GservicesObserver observer = new GservicesObserver();
        this.secondary = observer;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = GservicesCache.CONTENT_URI;
        contentResolver.registerContentObserver(uri, true, observer);
    }

    /**
     * Like the three-argument form but with the slots swapped: the first object goes into
     * secondary. The marker argument only selects this overload.
     */
    public MultiRoleHolder(Object obj, Object obj2, int kind, a_2 marker) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = obj2;
    }

    public MultiRoleHolder(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 1 pairs an identity-based set, whose entries compare by reference, with the Room
     * database.
     */
    public MultiRoleHolder(RoomDatabase database) {
        this.kind = 1;
        this.primary = Collections.newSetFromMap(new IdentityHashMap());
        this.secondary = database;
    }

	/**
	 * Kind 19 keeps the component alongside a synchronized map for concurrent access.
	 */
	public MultiRoleHolder(HostComponent component) {
        this.kind = 19;
        this.secondary = Collections.synchronizedMap(new HashMap());
        this.primary = component;
	}

	/**
	 * Kind 3 wraps the binder according to its interface descriptor. A platform Messenger goes
	 * into primary, a MessengerCompat into secondary, and the other slot stays null. Any other
	 * descriptor is logged and rejected with RemoteException.
	 */
	public MultiRoleHolder(IBinder iBinder) throws RemoteException {
        this.kind = 3;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
            return;
        }
        if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
            return;
        }
        String valueOf = String.valueOf(interfaceDescriptor);
        Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
        throw new RemoteException();
	}

    /**
     * Takes an exclusive lock on generatefid.lock in the app's files directory, blocking until
     * other holders release it. On success it returns a kind-14 holder with the channel in primary
     * and the lock in secondary, to be freed later by releaseLock. On failure it logs, releases
     * and closes what was obtained, and returns null, so callers must handle a null result.
     */
    public static MultiRoleHolder createProcessLock(Context context) {
        FileChannel channel = null;
        FileLock acquire = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            try {
                channel = randomAccessFile.getChannel();
                acquire = channel.lock();
                return new MultiRoleHolder(channel, acquire, 14);
            }
            catch (IOException | Error | OverlappingFileLockException e) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
                // Releases the lock before closing the channel it belongs to, and ignores errors
                // from either step.
                if (acquire != null) {
                    try {
                        acquire.release();
                    } catch (IOException ignored) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException ignored) {
                    }
                }
                return null;
            }
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            return null;
        }
    }

    /**
     * Builds the singleton once. When the READ_GSERVICES check returns 0 it is a context-backed
     * reader; otherwise it is a kind-0 holder with null slots, whose readGservice always returns
     * null.
     */
    public static MultiRoleHolder getInstance(Context context) {
        synchronized (MultiRoleHolder.class) {
            if (instance == null) {
                if (PermissionChecker.check(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    instance = new MultiRoleHolder(context);
                } else {
                    instance = new MultiRoleHolder(0);
                }
            }
            return instance;
        }
    }

    /**
     * Unregisters the singleton's observer when both its context and observer are set, then clears
     * the singleton so the next getInstance builds a fresh one.
     */
    public static synchronized void releaseInstance() {
        synchronized (MultiRoleHolder.class) {
            MultiRoleHolder helper = instance;
            if (helper != null) {
                Context context = (Context) helper.primary;
                if (context != null) {
                    ContentObserver observer = (ContentObserver) helper.secondary;
                    if (observer != null) {
                        context.getContentResolver().unregisterContentObserver(observer);
                    }
                }
            }
            instance = null;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Kind 7 reads one Gservices value: primary holds the context-backed reader and
            // secondary holds the key name.
            case 7: {
                MultiRoleHolder helper = (MultiRoleHolder) this.primary;
                String name = (String) this.secondary;
                ContentResolver contentResolver = ((Context) helper.primary).getContentResolver();
                Uri uri = GservicesCache.CONTENT_URI;
                Object o;
                // Under the class lock, the shared cache is created on first use with a
                // CacheInvalidator observer, or all caches are wiped once the dirty flag is found
                // set. Either way a new generation object is made.
                synchronized (GservicesCache.class) {
                    if (GservicesCache.cache == null) {
                        GservicesCache.dirty.set(false);
                        GservicesCache.cache = new HashMap<>();
                        GservicesCache.generation = new Object();
                        contentResolver.registerContentObserver(GservicesCache.CONTENT_URI, true, new CacheInvalidator());
                    } else if (GservicesCache.dirty.getAndSet(false)) {
                        GservicesCache.cache.clear();
                        GservicesCache.flagCache.clear();
                        GservicesCache.boolCache.clear();
                        GservicesCache.longCache.clear();
                        GservicesCache.doubleCache.clear();
                        GservicesCache.generation = new Object();
                    }
                    // The captured generation lets the later write detect whether the cache was
                    // reset while the query ran outside the lock.
                    o = GservicesCache.generation;
                    // A cached key returns at once, including a cached null that records an
                    // earlier query with no row.
                    if (GservicesCache.cache.containsKey(name)) {
                        String value = GservicesCache.cache.get(name);
                        if (value != null) {
                            return value;
                        }
                        return null;
                    }
                    String[] strArr = GservicesCache.KEYS;
                    int length = strArr.length;
                }
                // The query runs outside the lock, with the name as its only selection argument. A
                // null cursor returns null and caches nothing.
                Cursor query = contentResolver.query(GservicesCache.CONTENT_URI, null, null, new String[]{name}, null);
                if (query != null) {
                    String string = null;
                    try {
                        if (query.moveToFirst()) {
                            // The value comes from the second column (index 1) of the first row.
                            string = query.getString(1);
                            if (string != null && string.equals(null)) {
                                string = null;
                            }
                            synchronized (GservicesCache.class) {
                                // The result is stored only if no reset happened since the
                                // generation was captured, so a value read before a wipe never
                                // enters the cleared cache.
                                if (o == GservicesCache.generation) {
                                    GservicesCache.cache.put(name, string);
                                }
                            }
                        } else {
                            // With no row, null is cached so later reads of this name skip the
                            // query until the next wipe.
                            synchronized (GservicesCache.class) {
                                if (o == GservicesCache.generation) {
                                    GservicesCache.cache.put(name, null);
                                }
                            }
                        }
                    } finally {
                        query.close();
                    }
                    return string;
                }
                return null;
            }
            default: {
                // Other kinds build a ContextSourceImpl from the context of the provider in
                // primary and the options from the provider in secondary. Both providers are asked
                // again on each call.
                Context context = ((ContextSource) ((Provider) this.primary)).getContext();
                Object o2 = ((Provider) this.secondary).get();
                return new ContextSourceImpl(context, (SourceOptions) o2);
            }
        }
    }

    @Override
	public final j0_2 apply(JsValue value) {
        // Applies the value under the string tag in secondary to the result of n() on the object
        // in primary. This matches mode 0 of FragmentTransactionStep, minus the tag marking.
        j0_2 fragment = ((j0_2) primary).n();
        fragment.q((String) secondary, value);
        return fragment;
	}

    /**
     * Counterpart of createProcessLock: releases the lock in secondary, then closes the channel in
     * primary, and logs any IOException.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
	public final void onUploadResponse(String tag, int responseCode, Throwable error, byte[] response, Map headers) {
        // Secondary must hold the UploadWorker; ensureRunning and ensureInitialized are called on
        // it before any state is touched.
        UploadWorker worker = (UploadWorker) secondary;
        worker.getExecutor().ensureRunning();
        worker.ensureInitialized();
        try {
            if (response == null) {
                // A null body is treated as empty, so the size logged on success is 0.
                response = new byte[0];
            }
            // Takes the pending row ids and clears the field. It throws if no batch was pending,
            // so each response consumes one batch.
            ArrayList<Long> list = worker.pendingIds;
            Objects.requireNonNull(list, "null reference");
            worker.pendingIds = null;
            // Success requires code 200 or 204 and no error; for example, a 204 that arrives with
            // an exception takes the failure path.
            if ((responseCode == 200 || responseCode == 204) && error == null) {
                try {
                    TimeValue timeValue = worker.settings.lastUpload;
                    Objects.requireNonNull((u_2) worker.getClock());
                    // Records the success time and resets the last failure time to 0 before
                    // deleting the uploaded rows.
                    timeValue.setValue(System.currentTimeMillis());
                    worker.settings.lastFailure.setValue(0L);
                    worker.schedule();
                    worker.getLogger().info.log("Successful upload. Got network response. code, size", responseCode, response.length);
                    QueueDatabase queue = worker.queue;
                    UploadWorker.checkInitialized(queue);
                    queue.prepare();
                    // All deletions share one transaction. endTransaction runs in the finally
                    // block whether or not setTransactionSuccessful was reached.
                    queue.beginTransaction();
                    try {
                        for (Long rowId : list) {
                            try {
                                QueueDatabase rowQueue = worker.queue;
                                UploadWorker.checkInitialized(rowQueue);
                                long id = rowId;
                                rowQueue.checkOpen();
                                SQLiteDatabase database = rowQueue.getDatabase();
                                String[] args = {String.valueOf(id)};
                                try {
                                    // Each row id must delete exactly one record; any other count
                                    // is raised as an SQLiteException after being logged.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    ((AnalyticsRuntime) rowQueue.runtime).getLogger().error.log("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            }
                            catch (SQLiteException e)
                            {
                                // Rows already known to have failed are skipped instead of aborting
                                ArrayList failedList = worker.failedIds;
                                // When failedIds is null, or does not list the id, the exception
                                // aborts the whole batch.
                                if (failedList == null || !failedList.contains(rowId)) {
                                    throw e;
                                }
                            }
                        }
                        QueueDatabase doneQueue = worker.queue;
                        UploadWorker.checkInitialized(doneQueue);
                        doneQueue.setTransactionSuccessful();
                    }
                    finally
                    {
                        QueueDatabase endQueue = worker.queue;
                        UploadWorker.checkInitialized(endQueue);
                        endQueue.endTransaction();
                    }
                    // Reached only when every deletion finished without an escaping exception.
                    worker.failedIds = null;
                    NetworkState networkState = worker.networkState;
                    UploadWorker.checkInitialized(networkState);
                    // If connected and more rows wait, the next upload is scheduled at once.
                    // Otherwise retryAt is reset to -1 and normal scheduling resumes.
                    if (networkState.isConnected()) {
                        if (worker.hasPending()) {
                            worker.scheduleUpload();
                        } else {
                            worker.retryAt = -1L;
                            worker.schedule();
                        }
                    } else {
                        worker.retryAt = -1L;
                        worker.schedule();
                    }
                    // Clears any upload pause left by an earlier database error.
                    worker.lastAttempt = 0L;
                    return;
                }
                catch (SQLiteException e) {
                    worker.getLogger().error.log("Database error while trying to delete uploaded bundles", e);
                    Objects.requireNonNull((u_2) worker.getClock());
                    // A database error pauses uploads by storing the current elapsed realtime as
                    // lastAttempt and logging it.
                    worker.lastAttempt = SystemClock.elapsedRealtime();
                    worker.getLogger().info.log("Disable upload, time", worker.lastAttempt);
                    return;
                }
            }
            // Failure path for any other code or an error: logs the code and error, then records
            // the failure time.
            worker.getLogger().info.log("Network upload failed. Will retry later. code, error", responseCode, error);
            TimeValue failureTime = worker.settings.lastFailure;
            Objects.requireNonNull((u_2) worker.getClock());
            failureTime.setValue(System.currentTimeMillis());
            // 503 and 429 also record a backoff timestamp.
            if ((responseCode == 503) || (responseCode == 429)) {
                TimeValue backoffTime = worker.settings.backoff;
                Objects.requireNonNull((u_2) worker.getClock());
                backoffTime.setValue(System.currentTimeMillis());
            }
            QueueDatabase failedQueue = worker.queue;
            UploadWorker.checkInitialized(failedQueue);
            // Hands the batch ids to markFailed on the queue, then reschedules.
            failedQueue.markFailed(list);
            worker.schedule();
        }
        finally
        {
            // Runs on every path, including the early returns: clears the uploading flag and calls
            // release on the worker.
            worker.uploading = false;
            worker.release();
        }
	}

    /**
     * Stores the whole function under the decimal string built from each of its items. A key that
     * is already present is overwritten, so later registrations win.
     */
    public final void registerHandlers(AbstractFunction abstractFunction) {
        for (zzbl item : (ArrayList<zzbl>) abstractFunction.items) {
            String key = Integer.valueOf(item.y).toString();
            ((Map) this.primary).put(key, abstractFunction);
        }
    }

    @Override
    public final String readGservice(String name) {
        if (((Context) this.primary) != null) {
            try {
                return (String) ComposeExtensionsKt.runBlocking(new MultiRoleHolder(this, name, 7));
            } catch (IllegalStateException | SecurityException e) {
                String valueOf = String.valueOf(name);
                Log.e("GservicesLoader", valueOf.length() != 0 ? "Unable to read GServices for: ".concat(valueOf) : new String("Unable to read GServices for: "), e);
                return null;
            }
        }
        return null;
    }

    /**
     * Validates the fragment, then returns any value other than JsUnsupported unchanged. A
     * JsUnsupported call goes to the operator set registered under its name, or to the
     * CoreOperatorSet fallback in secondary, which evaluates it with the fragment and arguments.
     * Needs a kind-5 holder.
     */
    public final JsValue resolveFragment(j0_2 fragment, JsValue value) {
        JsOperator.validate(fragment);
        if (!(value instanceof JsUnsupported)) {
		    return value;
        }
        JsUnsupported fragment2 = (JsUnsupported) value;
        ArrayList<JsValue> args = fragment2.args;
        String name = fragment2.name;
        AbstractFunction function;
        if (((Map) primary).containsKey(name)) {
            function = (AbstractFunction) ((Map) this.primary).get(name);
        }
        else {
            function = (CoreOperatorSet) secondary;
        }
        return function.evaluate(name, fragment, args);
    }

    /**
     * Passes the Intent in secondary to the IntentHandler in primary, ignoring the request
     * argument.
     */
    @Override
    public final void handleIntent(AsyncRequest request) {
        ((IntentHandler) primary).handle((Intent) secondary);
    }

    @Override
    public final Object onTaskComplete(AsyncRequest request) {
        // Picks the continuation by kind. Each branch returns a request for the caller to chain
        // on: either the incoming one or a replacement.
        switch (this.kind) {
            case 4: {
                MessengerSender messengerSender = (MessengerSender) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                Objects.requireNonNull(messengerSender);
                // Kind 4: if the request succeeded with a result bundle holding google.messenger,
                // the stored bundle is sent through the MessengerSender and the derived request
                // replaces the incoming one.
                if (request.isSuccessful()) {
                    Bundle result = (Bundle) request.getResult();
                    if (result != null && result.containsKey("google.messenger")) {
                        final AsyncRequest apply = messengerSender.send(bundle);
                        request = apply.map(Runnable::run, ComposeExtensionsKt.IMMEDIATE_EXECUTOR);
                    }
                }
                return request;
            }
            case 16: {
                Context context = (Context) this.primary;
                Intent intent = (Intent) this.secondary;
                Object obj = ServiceBinder.LOCK;
                // Kind 16: with the feature flag on, a result of 402 binds the stored intent
                // through ServiceBinder and returns that request instead.
                if (FeatureFlag.isEnabled() && ((Integer) request.getResult()).intValue() == 402) {
                    request = ServiceBinder.bind(context, intent).addListener(Runnable::run, ExecutorHolder.DIRECT);
                }
                return request;
            }
            case 17: {
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.primary;
                String str = (String) this.secondary;
                RequestDeduplicator easyCache = firebaseMessaging.f;
                m_2 r = new m_2(firebaseMessaging, request);
                // Kind 17 deduplicates by the secondary string under the cache's lock. An
                // in-flight request for the key is joined; otherwise a new service request is
                // sent, stored under the key, and continued with a kind-18 holder.
                synchronized (easyCache) {
                    request = (AsyncRequest) easyCache.requests.getOrDefault(str, null);
                    if (request != null) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            String valueOf = String.valueOf(str);
                            Log.d("FirebaseMessaging", valueOf.length() != 0 ? "Joining ongoing request for: ".concat(valueOf) : new String("Joining ongoing request for: "));
                        }
                    } else {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            String valueOf2 = String.valueOf(str);
                            Log.d("FirebaseMessaging", valueOf2.length() != 0 ? "Making new request for: ".concat(valueOf2) : new String("Making new request for: "));
                        }
                        FirebaseMessaging owner = (FirebaseMessaging) r.y;
                        AsyncRequest sourceRequest = (AsyncRequest) r.z;
                        ServiceClient serviceClient = owner.e;
                        // The source request's string result is the first argument of the built
                        // request, followed by a fresh request id, "*" and an empty bundle.
                        AsyncRequest runOnNextLooper = serviceClient.send(serviceClient.buildRequest((String) sourceRequest.getResult(), RequestIds.create(serviceClient.context), "*", new Bundle())).continueWith(easyCache.executor, new MultiRoleHolder(easyCache, str, 18));
                        // The request is stored before the lock is left, so concurrent callers for
                        // the same key join it rather than sending again.
                        easyCache.requests.put(str, runOnNextLooper);
                        request = runOnNextLooper;
                    }
                }
                return request;
            }
            default: {
                // Kind 18 and other kinds drop the key from the cache under its lock, so the next
                // call for that key starts a new request; the finished request passes through
                // unchanged.
                RequestDeduplicator easyCache2 = (RequestDeduplicator) this.primary;
                String key = (String) this.secondary;
                synchronized (easyCache2) {
                    easyCache2.requests.remove(key);
                }
                return request;
            }
        }
    }
}
