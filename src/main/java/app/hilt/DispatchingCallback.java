/*
 * Bundles two captured objects and an integer selector into one callback that implements five
 * callback interfaces, where each interface method casts first and second to the types its own
 * operation needs. The operations are an update check in d, a garbage collection or a write-batch
 * update in get, a fetch outcome or channel call in h, task completion in i, and a store call in
 * v. Only get, h and v read type, and each treats every value but one as its default branch.
 * Nothing is shared between calls beyond the three final fields.
 */
package app.hilt;

import android.util.SparseArray;

import com.renreren.mahaepay_aeps.ui.HomeActivity;
import com.google.firebase.firestore.util.Logger;

import exceptionhandler.ExceptionHandlerLoader;

import finishhelper.FinishHelper;

import im.a0_2;
import im.b0_2;
import im.c0_2;
import im.e0_2;
import im.i0_2;
import im.n;
import im.o_2;
import im.p0_2;
import im.q0_2;
import im.s0_2;

import io.grpc.MethodDescriptor;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import ol.y_2;

import s1.x_2;

public final class DispatchingCallback implements fj.f_2, ph.b_2.a_2, gh.g_2, nm.f_2, fj.a_2 {
   // Selects which of the captured operations this instance runs.
   public final int type;
   /**
    * Primary captured object. Each method casts it to the type its operation needs, so what it
    * must hold depends on which method will run and on type.
    */
   public final Object first;
   /**
    * Secondary captured object, cast the same way. The caller must pair both objects with the
    * method and type that will use them, or the casts fail with ClassCastException.
    */
   public final Object second;

   /**
    * The arguments come in the order first, second, type, which is not the order the fields are
    * declared in.
    */
   public DispatchingCallback(Object first, Object second, int type) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   /**
    * Ignores type. When updateInfo.a is 2, b counts as -1 if null, b is at least 3 and a(c(0))
    * gives a value, it calls appUpdateManager.b and returns. Otherwise it calls the same b only if
    * a(c(1)) gives a value. For example a=2 with b=5 takes the first path, while b=null becomes -1
    * and falls through to the c(1) check.
    */
   @Override
   public final void d(Object result) {
      mk.b_2 appUpdateManager = (mk.b_2)this.first;
      HomeActivity activity = (HomeActivity)this.second;
      mk.a_2 updateInfo = (mk.a_2)result;
      int initialIndex = HomeActivity.INITIAL_INDEX;
      int availability = updateInfo.a;
      if (availability == 2) {
         Number stalenessDays = updateInfo.b;
         if ((stalenessDays == null ? Integer.valueOf(-1) : stalenessDays).intValue() >= 3 && updateInfo.a(mk.c_2.c(0)) != null) {
            appUpdateManager.b(updateInfo, activity);
            return;
         }
      }

      if (updateInfo.a(mk.c_2.c(1)) == null) {
         return;
      }

      appUpdateManager.b(updateInfo, activity);
   }

   /**
    * Type 4 runs the size-triggered garbage collection and any other type writes back a batch.
    * Each branch returns from inside the switch.
    */
   @Override
   public final Object get() {
      switch (this.type) {
         case 4:
            {
               im.j_2 localStore = (im.j_2)this.first;
               o_2 garbageCollector = (o_2)this.second;
               SparseArray<s0_2> activeTargets = localStore.h;
               long threshold = garbageCollector.b.a;
               long upperBound = -1L;
               o_2.b_2 results;
               // A threshold of -1 turns collection off before any database query is made.
               if (threshold == -1L) {
                  Logger.a("LruGarbageCollector", "Garbage collection skipped; disabled");
                  results = new o_2.b_2();
               } else {
                  i0_2 persistence = ((c0_2)garbageCollector.a).y;
                  long pageCount = (Long)persistence.a0("PRAGMA page_count").c(d5.c_2.M);
                  // The byte size is page_size times page_count, so 4096-byte pages times 2500
                  // pages gives 10,240,000, which is then compared with the threshold.
                  long cacheSize = (Long)persistence.a0("PRAGMA page_size").c(d5.a_2.P) * pageCount;
                  if (cacheSize >= garbageCollector.b.a) {
                     long startTime = System.currentTimeMillis();
                     i0_2 countPersistence = ((c0_2)garbageCollector.a).y;
                     long targetCount = countPersistence.B.f;
                     // Takes 10% of the sum of the orphaned-document count and targetCount in
                     // float, then truncates. For example, 3000 orphans and 5000 targets give 800,
                     // while a total of 20,000 gives 2000, which the next check caps at 1000.
                     int sequenceCount = (int)(10 / 100.0F
                           * ((Long)countPersistence.a0("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)")
                           .c(d5.a_2.O) + targetCount));
                     if (sequenceCount > 1000) {
                        StringBuilder builder = FinishHelper.f("Capping sequence numbers to collect down to the maximum of ");
                        Logger.a("LruGarbageCollector", builder.append(1000).append(" from ").append(sequenceCount).toString());
                        sequenceCount = 1000;
                     }

                     long countedTime = System.currentTimeMillis();
                     // With a count of zero nothing is read, and upperBound stays -1 for the
                     // removal queries below.
                     if (sequenceCount != 0) {
                        o_2.c_2 buffer = new o_2.c_2(sequenceCount);
                        im.l_2 targetDelegate = garbageCollector.a;
                        im.m_2 targetConsumer = new im.m_2(buffer, 0);
                        q0_2 targetCache = ((c0_2)targetDelegate).y.B;
                        targetCache.a.a0("SELECT target_proto FROM targets").d(new e0_2(targetCache, targetConsumer, 2));
                        im.l_2 orphanDelegate = garbageCollector.a;
                        n orphanConsumer = new n(buffer, 0);
                        ((c0_2)orphanDelegate).y
                              .a0("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                              .d(new b0_2(orphanConsumer, 0));
                        // Both sequence-number sources feed the same buffer, and upperBound is
                        // read from the head of buffer.a only after both queries have run.
                        upperBound = buffer.a.peek().longValue();
                     }

                     long sequenceTime = System.currentTimeMillis();
                     q0_2 targetCache = ((c0_2)garbageCollector.a).y.B;
                     // These one-element arrays are handed to the query callbacks and read back
                     // afterwards as the removal counts.
                     int[] removedTargets = new int[1];
                     i0_2.d_2 targetQuery = targetCache.a.a0("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                     targetQuery.a(upperBound);
                     // Targets whose last listen sequence number is at or below upperBound are
                     // passed to the callback, together with activeTargets from localStore.h and
                     // the counter.
                     targetQuery.d(new p0_2(targetCache, activeTargets, removedTargets, 1));
                     targetCache.m();
                     int targetsRemoved = removedTargets[0];
                     long targetsTime = System.currentTimeMillis();
                     c0_2 lruDelegate = (c0_2)garbageCollector.a;
                     int[] removedDocuments = new int[1];
                     // Remove orphaned documents in pages of 100 until a page comes back short.
                     boolean more = true;
                     while (more) {
                        i0_2.d_2 documentQuery = lruDelegate.y.a0("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?");
                        Object[] arguments = new Object[2];
                        arguments[0] = upperBound;
                        arguments[1] = 100;
                        documentQuery.a(arguments);
                        // The loop stops at the first page whose count returned by d is not 100,
                        // so an exact multiple of 100 costs one extra query. For example, 200
                        // matches take three passes and the last returns 0.
                        more = documentQuery.d(new a0_2(lruDelegate, removedDocuments, 0)) == 100;
                     }

                     int documentsRemoved = removedDocuments[0];
                     long endTime = System.currentTimeMillis();
                     // The log gives the counting, selection, target-removal and document-removal
                     // times as differences between the five timestamps, followed by the total.
                     StringBuilder builder = FinishHelper.f(ExceptionHandlerLoader.concatStrings("LRU Garbage Collection:\n",
                           "\tCounted targets in ").append(countedTime - startTime)
                           .append("ms\n").toString());
                     Locale locale = Locale.ROOT;
                     Logger.a("LruGarbageCollector",
                           FinishHelper.f(FinishHelper.f(FinishHelper.f(builder.append(String.format(locale,
                           "\tDetermined least recently used %d sequence numbers in %dms\n",
                           Integer.valueOf(sequenceCount), Long.valueOf(sequenceTime - countedTime)))
                           .toString())
                           .append(String.format(locale, "\tRemoved %d targets in %dms\n",
                           Integer.valueOf(targetsRemoved), Long.valueOf(targetsTime - sequenceTime)))
                           .toString())
                           .append(String.format(locale, "\tRemoved %d documents in %dms\n",
                           Integer.valueOf(documentsRemoved), Long.valueOf(endTime - targetsTime)))
                           .toString())
                           .append(String.format(locale, "Total Duration: %dms",
                           Long.valueOf(endTime - startTime))).toString());
                     // The returned object carries no counts, which appear only in the log. The
                     // skipped paths also return a new o_2.b_2.
                     return new o_2.b_2();
                  }

                  Logger.a("LruGarbageCollector",
                        "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold " + garbageCollector.b.a);
                  results = new o_2.b_2();
               }

               return results;
            }
         // Writes back a batch from batchResult. Field a is the batch and goes with d to
         // localStore.b.k, e maps each key to its ack version, c lists the results for each
         // mutation, and b is stored with changed documents.
         default:
            {
               im.j_2 localStore = (im.j_2)this.first;
               q6.i_2 batchResult = (q6.i_2)this.second;
               int storeConstant = im.j_2.l;
               km.f_2 batch = (km.f_2)batchResult.a;
               localStore.b.k(batch, (zn.b_2)batchResult.d);
               km.f_2 writtenBatch = (km.f_2)batchResult.a;
               for (jm.f_2 key : (HashSet<jm.f_2>)(HashSet)writtenBatch.b()) {
                  jm.i_2 document = localStore.c.d(key);
                  jm.m_2 ackVersion = (jm.m_2)((com.google.firebase.database.collection.b_2)batchResult.e).e(key);
                  // Each d0 check pairs a condition with a message. Every written key needs a
                  // version in e, and the result list must match the mutation count because
                  // results are matched to mutations by index.
                  cn.b_2.d0(ackVersion != null, "docVersions should contain every doc in the write.");
                  // Documents whose A already reaches the ack version are left untouched, and only
                  // older ones have their matching mutations applied.
                  if (document.A.compareTo(ackVersion) < 0) {
                     int size = writtenBatch.d.size();
                     List mutationResults = (List)batchResult.c;
                     cn.b_2.d0(mutationResults.size() == size,
                           "Mismatch between mutations length (%d) and results length (%d)", size, mutationResults.size());
                     for (int i = 0; i < size; i++) {
                        km.e_2 mutation = writtenBatch.d.get(i);
                        // Only mutations whose key a equals the document's key y are applied, each
                        // with the result at the same index i.
                        if (mutation.a.equals(document.y)) {
                           mutation.b(document, (km.g_2)mutationResults.get(i));
                        }
                     }

                     // The document is saved with batchResult.b unless x_2.a holds for its z and
                     // 1.
                     if (!x_2.a(document.z, 1)) {
                        localStore.c.b(document, (jm.m_2)batchResult.b);
                     }
                  }
               }

               // After the loop the batch goes to localStore.b.e and then b.a, and the return
               // value comes from localStore.d.a over the batch's key set b().
               localStore.b.e(writtenBatch);
               localStore.b.a();
               return localStore.d.a(batch.b());
            }
      }
   }

   /**
    * Type 6 hands the task result, cast to zo.c0_2, to J with descriptor and channel.c, and
    * returns that through fj.l_2.e. Any other type records a fetch outcome and returns the same
    * task, so chained calls keep its result.
    */
   @Override
   public final Object h(fj.i_2 task) {
      switch (this.type) {
         case 6:
            {
               mm.j_2 channel = (mm.j_2)this.first;
               MethodDescriptor descriptor = (MethodDescriptor)this.second;
               return fj.l_2.e(((zo.c0_2)task.k()).J(descriptor, channel.c));
            }
         default:
            {
               com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2)this.first;
               Date fetchTime = (Date)this.second;
               int[] backoffDurations = com.google.firebase.remoteconfig.internal.a_2.j;
               // When task.o() is true, status -1 and fetchTime in milliseconds are written
               // together. Otherwise only the status changes: 2 for mn.d_2, 1 for any other
               // exception, and nothing for a null exception. Each write holds the metadata.b
               // lock.
               if (task.o()) {
                  com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                  synchronized (metadata.b) {
                     metadata.a.edit().putInt("last_fetch_status", -1)
                           .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                  }
               } else {
                  Exception exception = task.j();
                  if (exception != null) {
                     if (exception instanceof mn.d_2) {
                        com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                        synchronized (metadata.b) {
                           metadata.a.edit().putInt("last_fetch_status", 2).apply();
                        }
                     } else {
                        com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                        synchronized (metadata.b) {
                           metadata.a.edit().putInt("last_fetch_status", 1).apply();
                        }
                     }
                  }
               }

               return task;
            }
      }
   }

   /**
    * Ignores type. A non-null exception goes to completionSource.c, and otherwise result goes to
    * d, so result is used only when exception is null.
    */
   @Override
   public final void i(Exception exception) {
      fj.j_2 completionSource = (fj.j_2)this.first;
      y_2 result = (y_2)this.second;
      rl.a_2 defaultValue = ul.a_2.b;
      if (exception != null) {
         completionSource.c(exception);
      } else {
         completionSource.d(result);
      }
   }

   /**
    * Type 1 passes the single event to store.c.O and returns its value. Any other type passes the
    * iterable to store.c.y and returns null.
    */
   @Override
   public final Object v() {
      switch (this.type) {
         case 1:
            {
               nh.g_2 store = (nh.g_2)this.first;
               jh.i_2 event = (jh.i_2)this.second;
               return store.c.O(event);
            }
         default:
            {
               nh.g_2 store = (nh.g_2)this.first;
               Iterable events = (Iterable)this.second;
               store.c.y(events);
               return null;
            }
      }
   }
}
