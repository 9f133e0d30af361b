/*
 * Saved state for IoUtils.iterateSuspending across suspensions. invokeSuspend stores the result,
 * sets the sign bit of the label, and re-enters iterateSuspending with this frame and null for its
 * other arguments.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class IteratorContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Iterator iterator;
   public Serializable state;

   public IteratorContinuation(Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return IoUtils.iterateSuspending(null, null, this);
   }
}
