/*
 * Registers itself with a reporter and tracks the reads of a predicate through a z22 observer. If
 * the reporter's f is already set, the constructor runs a at once; otherwise it joins the
 * reporter's g list. While f is unset it increments the reporter's d and runs the predicate under
 * observation, calling removeReporter straight away if that sets passed.g. removeReporter clears
 * the predicate's recorded keys, compacts the scope maps, lowers d and may hand h to the
 * reporter's executor, then tears the observer down the same way a does. The shown reporter fields
 * are only touched while holding reporter.c.
 */
package unnamed;

import java.util.Arrays;

public final class ObserverRegistration implements ye0 {
   public final we0 reporter;
   public final ye0 predicate;
   public final z22 observer;
   public final k checkReporter;

   public ObserverRegistration(we0 reporter, ye0 predicate) {
      this.reporter = reporter;
      this.predicate = predicate;
      z22 stateObserver = new z22(new wi1((byte) 7));
      stateObserver.d();
      this.observer = stateObserver;
      // Built with the name observeReporter and passed as the second argument of the observer's c
      // call.
      this.checkReporter = new k(1, this, ObserverRegistration.class, "observeReporter", "observeReporter(Lkotlin/jvm/functions/Function0;)V", 0, (byte) 7);
      boolean alreadyReported;
      // f is tested and g updated in one synchronized block, so no other thread holding c can
      // change f between the two steps.
      synchronized (reporter.c) {
         if (reporter.f) {
            alreadyReported = true;
         } else {
            reporter.g.add(this);
            alreadyReported = false;
         }
      }

      if (alreadyReported) {
         this.a();
      }

      boolean reported;
      synchronized (reporter.c) {
         reported = reporter.f;
      }

      // f is read again under the lock before d is raised, since it may have changed after the
      // earlier read.
      if (!reported) {
         synchronized (reporter.c) {
            if (!reporter.f) {
               ++reporter.d;
            }
         }

         yo1 passed = new yo1();
         this.observer.c(predicate, this.checkReporter, new q71(passed, predicate, (byte) 3));
         if (passed.g) {
            this.removeReporter();
         }
      }
   }

   @Override
   public final Object a() {
      z22 stateObserver = this.observer;
      stateObserver.a();
      o2 handle = stateObserver.h;
      if (handle != null) {
         handle.d();
      }

      return yk2.a;
   }

   public final void removeReporter() {
      z22 stateObserver = this.observer;
      ye0 scope = this.predicate;
      // The observer's g lock covers the whole sweep over its scope maps.
      Object lock = stateObserver.g;
      synchronized (lock) {
         k61 scopeMaps = stateObserver.f;
         int size = scopeMaps.i;
         int index = 0;
         int removed = 0;

         // Compacts in one pass: removed counts the maps dropped so far, each surviving map shifts
         // left by that amount, and the freed tail is nulled before i shrinks. Example: maps A, B
         // and C with B dropped leave A and C, and slot 2 is set to null.
         while (true) {
            Object[] content = scopeMaps.g;
            if (index >= size) {
               int newSize = size - removed;
               Arrays.fill(content, newSize, size, null);
               scopeMaps.i = newSize;
               break;
            }

            y22 scopeMap = (y22) content[index];
            // Looks up the keys recorded for scope in this map; a null result means none are
            // recorded and the map is only checked for compaction.
            s51 values = (s51) scopeMap.f.k(scope);
            if (values != null) {
               Object[] keys = values.b;
               int[] counts = values.c_2;
               long[] metadata = values.a;
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;

                  // Visits every occupied slot, eight metadata bytes per group
                  while (true) {
                     long word = metadata[group];
                     // A metadata byte below 0x80 marks an occupied slot, and this mask test skips
                     // groups of eight bytes that contain none.
                     if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Evaluates to 8 for every group before lastGroup and to 7 for the last
                        // one, which also ends the scan.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);

                        for (int slot = 0; slot < slotCount; ++slot) {
                           if ((word & 0xffL) < 128L) {
                              int entry = (group << 3) + slot;
                              Object key = keys[entry];
                              int count = counts[entry];
                              // Removes this scope's entry for the key from the scope map.
                              scopeMap.c(scope, key);
                           }

                           word >>= 8;
                        }

                        if (slotCount != 8) {
                           break;
                        }
                     }

                     if (group == lastGroup) {
                        break;
                     }

                     ++group;
                  }
               }
            }

            // Maps whose f.j() is false are counted as dropped; the others are moved left over the
            // gap.
            if (!scopeMap.f.j()) {
               ++removed;
            } else if (removed > 0) {
               Object[] shifted = scopeMaps.g;
               shifted[index - removed] = shifted[index];
            }

            ++index;
         }
      }

      we0 drawnReporter = this.reporter;
      boolean reported;
      synchronized (drawnReporter.c) {
         reported = drawnReporter.f;
      }

      // d is only lowered while f is unset. When d reaches zero and e is clear, e is set before h
      // is handed to a.execute, so a later zero does not submit h again while e stays set.
      if (!reported) {
         we0 counter = this.reporter;
         synchronized (counter.c) {
            if (!counter.f) {
               int remaining = counter.d;
               if (remaining > 0) {
                  remaining -= 1;
                  counter.d = remaining;
                  if (!counter.e && remaining == 0) {
                     counter.e = true;
                     counter.a.execute(counter.h);
                  }
               }
            }
         }
      }

      // Same observer teardown as a.
      z22 finished = this.observer;
      finished.a();
      o2 handle = finished.h;
      if (handle != null) {
         handle.d();
      }
   }
}
