/*
 * A multi-purpose holder whose int type selects how the single Object value is read. Each
 * constructor fixes type and what value holds, and each method casts value to the class it
 * expects, so a method called on an instance built for another purpose fails its cast. Its uses
 * include loading a two-column cursor into a map, forwarding analytics events as JSON strings,
 * counting down a latch on completion, writing to a Parcel, managing the Lottie network cache
 * directory and routing log messages to event sinks by level.
 */
package app.network;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.media.a_2;
import android.util.Log;

import androidx.compose.ui.platform.e0_2;
import androidx.compose.ui.platform.u_2;

import com.airbnb.lottie.network.FileExtension;

import tasks.Request2;
import tasks.ListResult;
import tasks.Callback;
import tasks.Cancelable;
import tasks.Completable;

import gk.f_2;

import compat.ParcelBuffer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import contexts.ContextProvider;
import contexts.ContextSource;
import contexts.LatchSource;

import provider.ContextOwner;

import org.json.JSONException;
import org.json.JSONObject;

import units.DurationUtil;
import units.TimeValue;

import app.measurement.CursorQuery;
import app.measurement.DataSource;

import scheduling.Schedulers;

import app.net.intercept.Dispatcher;

import handlers.Constants;
import handlers.Handler2;

import collection.CountingMap;

import component.AppComponent;
import component.ConfigHolder;
import component.EventSink;
import component.SheetStateHolder;

import helpers.FinishHelper;
import holders.AppContextHolder;
import parcels.ParcelHolder;
import breadcrumbs.BreadcrumbSink;
import analytics.AnalyticsReceiver;
import analytics.EventHandler;

public class NetworkCache  implements DataSource, SheetStateHolder, Cancelable, Callback, ContextOwner, BreadcrumbSink, AnalyticsReceiver, Completable {
     /**
      * Only load, cancel2 and toString branch on this; the other methods depend on the runtime
      * class of value alone.
      */
     public int type;
     public Object value;

    @Override
    public final Object load() {
        // Type 11 reads key/value rows from the query's cursor; every other type wraps the context
        // supplied by a ContextSource.
        switch (type) {
            case 11:
                CursorQuery cursorQuery = (CursorQuery) this.value;
                Cursor cursor = cursorQuery.resolver.query(cursorQuery.uri, CursorQuery.PROJECTION, null, null, null);
                // A null cursor and an empty one both yield an immutable empty map rather than
                // null.
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    Map map;
                    // Up to 256 rows go into a CountingMap sized to the count. Larger results use
                    // a HashMap with load factor 1.0, so all rows fit without a resize; 300 rows,
                    // for example, get capacity 512.
                    if (count <= 256) {
                        map = new CountingMap<>(count);
                    } else {
                        map = new HashMap<>(count, 1.0F);
                    }
                    while (cursor.moveToNext()) {
                        // Column 0 is the key and column 1 the value; on the HashMap path, a
                        // repeated key keeps the last row's value.
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                    return map;
                } finally {
                    // Closing in finally releases the cursor even when a read throws.
                    cursor.close();
                }

            default:
                Context context = ((ContextSource) this.value).getContext();
                return new ContextProvider(context);
        }
    }

    @Override
    public final void registerEventReceiver(EventHandler firebaseAnalyticsReceiver) {
        // Replaces whatever value held; logAnalyticsEvent reads the receiver back from here, and 3
        // is Log.DEBUG, so the message appears only when debug logging is on for that tag.
        this.value = firebaseAnalyticsReceiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final void logAnalyticsEvent(String name, Bundle bundle) {
        EventHandler firebaseAnalyticsReceiver = (EventHandler) this.value;
        if (firebaseAnalyticsReceiver != null) {
            try {
                // The JSON gets the "$A$:" prefix before being handed on; if serialization fails,
                // a warning is logged and the event is dropped.
                firebaseAnalyticsReceiver.handle("$A$:" + NetworkCache.bundleToJson(name, bundle));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Builds an object with "name" and a nested "parameters" object holding one entry per bundle
     * key; name "click" with id=5 gives parameters {"id":5}. A NaN or infinite double makes put
     * throw JSONException.
     */
    public static String bundleToJson(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override 
    public final Object snapshot(Request2 request) {
        // Copies the held collection into a new list, so later changes to the source do not reach
        // the result.
        ArrayList items = new ArrayList();
        items.addAll((Collection) this.value);
        return ListResult.of(items);
    }

    @Override
    public final void cancel2(Request2 request) {
        // Type 22 runs the held action; any other type cancels a ScheduledFuture with
        // cancel(false), which leaves an already running task to finish.
        switch (type) {
            case 22:
                Handler2.Action action = (Handler2.Action) this.value;
                int constant = Constants.VALUE;
                action.perform();
                return;
            default:
                ((ScheduledFuture) this.value).cancel(false);
                return;
        }
    }

    /**
     * onDone, onError and onSuccess all count down the same latch, so with a count of 1 whichever
     * outcome arrives first releases the waiter.
     */
    @Override
    public final void onDone() {
        ((CountDownLatch) this.value).countDown();
    }

    @Override 
    public final void onError(Exception exception) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override 
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.value).countDown();
    }

    /**
     * value must hold a Parcel, as constructor kind 5 sets up; writeDurationParcel writes through
     * these.
     */
    public final void writeByte2(byte b) {
        ((Parcel) this.value).writeByte(b);
    }

    public final void writeFloat2(float f) {
        ((Parcel) this.value).writeFloat(f);
    }

    public final void writeLong2(long number) {
        ((Parcel) this.value).writeLong(number);
    }

    /**
     * value must be a URL; each call opens a new connection.
     */
    public final URLConnection openConnection2() throws IOException {
        return ((URL) this.value).openConnection();
    }

    /**
     * Writes a tag byte for the unit of the packed value, then its amount as a float. Units
     * matching 0L, 4294967296L and 8589934592L give bytes 0, 1 and 2; any other unit also writes 0
     * but is followed by the float.
     */
    public final void writeDurationParcel(long packed) {
        writeByte2(DurationUtil.matches(TimeValue.typeOf(packed), 0L) ? (byte) 0 : DurationUtil.matches(TimeValue.typeOf(packed), 4294967296L) ? (byte) 1 : DurationUtil.matches(TimeValue.typeOf(packed), 8589934592L) ? (byte) 2 : (byte) 0);
        // Only the 0L unit omits the amount, so a reader must check the tag byte before expecting
        // a float.
        if (DurationUtil.matches(TimeValue.typeOf(packed), 0L)) {
            return;
        }
        writeFloat2(TimeValue.amountOf(packed));
    }

    public final File getCacheDirectory() {
        AppContextHolder appContextHolder = (AppContextHolder) this.value;
        // A plain file at this path is deleted first so that mkdirs can create the directory in
        // its place.
        File file = new File(appContextHolder.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final File saveToCache(String key, InputStream inputStream, FileExtension fileExtension) throws IOException {
        // Passes temporary=true, so the file carries the ".temp" marker before its extension.
        File file = new File(getCacheDirectory(), NetworkCache.cacheFileName(key, fileExtension, true));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            // The input stream is closed even if opening or writing the file fails, so the caller
            // hands over ownership of it.
            inputStream.close();
        }
        return file;
    }

    /**
     * With index = level - 1, level 1 picks debug, 2 error, 4 verbose, 5 warning, and anything
     * else, including 3, info. For errors and warnings, fromService picks the service sink first,
     * then tagged=false picks the untagged sink.
     */
    public final void logByType(int level, String message, List args, boolean fromService, boolean tagged) {
        int index = level - 1;
        EventSink sentryEventSink;
        if (index == 0) {
            sentryEventSink = ((AppComponent) ((ConfigHolder) this.value).component).getLog().debug;
        } else if (index == 1) {
            if (fromService) {
                sentryEventSink = ((AppComponent) ((ConfigHolder) this.value).component).getLog().serviceError;
            } else if (!tagged) {
                sentryEventSink = ((AppComponent) ((ConfigHolder) this.value).component).getLog().untaggedError;
            } else {
                sentryEventSink = ((AppComponent) ((ConfigHolder) this.value).component).getLog().error;
            }
        } else if (index == 3) {
            sentryEventSink = ((AppComponent) ((ConfigHolder) this.value).component).getLog().verbose;
        } else if (index == 4) {
            if (fromService) {
                sentryEventSink = ((AppComponent) ((ConfigHolder) this.value).component).getLog().serviceWarning;
            } else if (!tagged) {
                sentryEventSink = ((AppComponent) ((ConfigHolder) this.value).component).getLog().untaggedWarning;
            } else {
                sentryEventSink = ((AppComponent) ((ConfigHolder) this.value).component).getLog().warning;
            }
        } else {
            sentryEventSink = ((AppComponent) ((ConfigHolder) this.value).component).getLog().info;
        }
        // Only lists of one to three arguments are passed on; an empty list or one of four or more
        // logs the message alone.
        int size = args.size();
        if (size == 1) {
            sentryEventSink.log(message, args.get(0));
        } else if (size != 2) {
            if (size != 3) {
                sentryEventSink.log(message);
            } else {
                sentryEventSink.log(
                        message,
                        args.get(0),
                        args.get(1),
                        args.get(2)
                );
            }
        } else {
            sentryEventSink.log(
                    message,
                    args.get(0),
                    args.get(1)
            );
        }
    }

    /**
     * The holder is not stored, so value starts null, which logAnalyticsEvent treats as no
     * receiver.
     */
    public NetworkCache( int kind, a_2 mediaHolder) {
        type =  kind;
    }

    public NetworkCache(Object value, int kind) {
        type =  kind;
        this.value = value;
    }
    public NetworkCache(LatchSource latchSource) {

        type =  18;
    }
    /**
     * Type 17 gets a fresh latch of count 1, released by the first completion callback.
     */
    public NetworkCache(e0_2 platformHolder) {
        type = 17;
        this.value = new CountDownLatch(1);
    }


    public NetworkCache(Dispatcher dispatcher) {
        type = 25;
        this.value = dispatcher;
    }

    /**
     * Kind sets the initial value: 3 a ParcelHolder, 5 a pooled Parcel, 6 a buffer chosen by SDK
     * level (ParcelBuffer from 28 up), 25 a Dispatcher on the default scheduler, 26 an
     * insertion-ordered set, and anything else an ArrayDeque.
     */
    public NetworkCache(int kind) {
        type = kind;
        switch (kind) {
            case 3:
                this.value = new ParcelHolder();
                return;
            case 5:
                // Parcel.obtain takes a parcel from the platform pool rather than allocating a new
                // one.
                Parcel parcel = Parcel.obtain();
                f_2.R(parcel, "obtain()");
                this.value = parcel;
                return;
            case 6:
                this.value = Build.VERSION.SDK_INT >= 28 ? new ParcelBuffer() : new u_2();
                return;
            case 25:
                // same setup as the no-argument constructor
                this.value = new Dispatcher(Schedulers.DEFAULT);
                TimeUnit timeUnit = TimeUnit.MINUTES;
                f_2.S(timeUnit, "timeUnit");
                return;

            case 26:
                this.value = new LinkedHashSet();
                return;
            default:
                // The deque, like the set of kind 26, is a collection that snapshot can copy.
                this.value = new ArrayDeque();
                return;
        }
    }

    /**
     * Delegates to the Dispatcher constructor, giving type 25 with the same kind of value as
     * NetworkCache(25).
     */
    public NetworkCache() {
        this(new Dispatcher(Schedulers.DEFAULT));
        TimeUnit timeUnit = TimeUnit.MINUTES;

        f_2.S(timeUnit, "timeUnit");
    }


    /**
     * After the prefix, every run of non-word characters is stripped from the key, so "anim-1/v2"
     * becomes "anim1v2". With temporary set, ".temp" goes before the extension, so ".json" gives
     * lottie_cache_anim1v2.temp.json.
     */
    public static String cacheFileName(String key, FileExtension fileExtension, boolean temporary) {
        StringBuilder builder = FinishHelper.newBuilder("lottie_cache_");
        builder.append(key.replaceAll("\\W+", ""));
        builder.append(temporary ? ".temp" + fileExtension.extension : fileExtension.extension);
        return builder.toString();
    }


    @Override 
    public final String toString() {
        switch (type) {
            // Type 24 holds a URL and prints it; other types fall back to Object's identity
            // string.
            case 24:
                return ((URL) this.value).toString();
            default:
                return super.toString();
        }
    }

}
