/*
 * Declares two abstract light system bar switches, alongside static helpers for starting named
 * threads and for running a chain of suspendable actions. iterateSuspending keeps its position in
 * an IteratorContinuation frame, so a suspended action can resume the loop where it stopped.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Light system bar switches for a window, and thread and suspend helpers.
 */
public abstract class IoUtils {

   public abstract void setLightStatusBar(boolean config);

   public abstract void setLightNavigationBar(boolean config);

   /**
    * The thread is already running when it is returned.
    */
   public static Thread startThread(String name, Runnable block) {
      Thread thread = new Thread(block, name);
      thread.start();
      return thread;
   }

   /**
    * Runs each action in turn, even after one fails. The first failure is kept in the frame's state
    * (later ones are added to it as suppressed) and thrown after the last action; otherwise returns
    * Unit. An action that suspends is resumed through the IteratorContinuation frame, which calls
    * back here with null arguments to run the rest.
    */
   public static Object iterateSuspending(Iterable actions, Throwable failure, Continuation continuation) {
      IteratorContinuation frame;
      // A frame whose label has the sign bit set is a resumption: the bit is cleared, and the
      // saved iterator and failure are reused. Any other continuation gets a new frame that wraps
      // it.
      if (continuation instanceof IteratorContinuation && (((IteratorContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
         frame = (IteratorContinuation) continuation;
         frame.label -= Integer.MIN_VALUE;
      } else {
         frame = new IteratorContinuation(continuation);
      }

      Throwable thrown = null;
      // Label 0 is a fresh start: the caller's failure, possibly null, becomes the first kept
      // failure.
      if (frame.label == 0) {
         frame.iterator = actions.iterator();
         frame.state = failure;
      } else {
         try {
            // On resumption, the suspended action's outcome is checked; a failed result is treated
            // like a thrown one.
            kotlin.ResultKt.throwOnFailure(frame.result);
         } catch (Throwable resumedFailure) {
            thrown = resumedFailure;
         }
      }

      for (;;) {
         if (thrown != null) {
            if (frame.state == null) {
               frame.state = thrown;
            } else {
               ((Throwable) frame.state).addSuppressed(thrown);
            }
            thrown = null;
         }
         Iterator iterator = frame.iterator;
         if (!iterator.hasNext()) {
            break;
         }
         // Set before each action, so a resume after suspension skips the start-up branch and
         // reads the result instead.
         frame.label = 1;
         try {
            if (((SuspendAction) iterator.next()).execute(null, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
         } catch (Throwable actionFailure) {
            thrown = actionFailure;
         }
      }

      // Example: if actions A and B both fail, A's exception is thrown with B's attached as
      // suppressed. If none fails and no failure was passed in, the result is Unit.
      if (frame.state != null) {
         throw PrinterUtils.sneakyThrow((Throwable) frame.state);
      }
      return Unit.INSTANCE;
   }
}
