/*
 * Two-argument callbacks chosen by kind, shaped as fold steps over context elements plus one
 * completion step for a data-store scope. Kind 0 joins element strings with ", ". Kind 1 adds an
 * element to a context while keeping any interceptor last. Kinds 2, 7 and the default return the
 * accumulator. Kinds 3 and 4 call plus. Kind 5 completes the scope's job exceptionally. Kind 6
 * counts elements. Kind 8 requires a null first argument.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class CombineFunction implements Function2 {

   public final int kind;

   public CombineFunction(int i) {
      this.kind = i;
   }

   @Override
   public final Object invoke(Object aObj, Object bObj) {
      switch (this.kind) {
         case 0:
            String acc = (String) aObj;
            CoroutineContext.Element element = (CoroutineContext.Element) bObj;
            acc.getClass();
            element.getClass();
            // Example: folding elements A and then B from "" gives "A" and then "A, B". The empty
            // accumulator means no separator is needed yet.
            return acc.length() == 0 ? element.toString() : acc + ", " + element;
         case 1:
            CoroutineContext acc0 = (CoroutineContext) aObj;
            CoroutineContext.Element element0 = (CoroutineContext.Element) bObj;
            acc0.getClass();
            element0.getClass();
            // The element's key is removed first so it is not added twice. Any interceptor under
            // ContinuationInterceptor.Key is then re-added last, staying outermost.
            CoroutineContext context = acc0.minusKey(element0.getKey());
            CoroutineContext emptyCtx = EmptyCoroutineContext.INSTANCE;
            // Example: if acc holds only an element with B's key, removing it leaves the empty
            // context, so B alone is returned.
            if (context == emptyCtx) {
               return element0;
            }
            AbstractDispatcher interceptor = (AbstractDispatcher) context.get(ContinuationInterceptor.Key);
            if (interceptor == null) {
               return new CombinedContext(context, element0);
            }
            CoroutineContext withoutInterceptor = context.minusKey(ContinuationInterceptor.Key);
            return (
                    withoutInterceptor == emptyCtx
                            ? new CombinedContext(element0, interceptor)
                            : new CombinedContext(new CombinedContext(withoutInterceptor, element0), interceptor)
            );
         case 2:
            boolean currentState = (Boolean) aObj;
            CoroutineContext.Element element1 = (CoroutineContext.Element) bObj;
            return Boolean.valueOf(currentState);
         case 3:
            return ((CoroutineContext) aObj).plus((CoroutineContext.Element) bObj);
         case 4:
            return ((CoroutineContext) aObj).plus((CoroutineContext.Element) bObj);
         case 5:
            DataStoreScope datastore = (DataStoreScope) aObj;
            Throwable throwable1 = (Throwable) bObj;
            datastore.getClass();
            JobSupport job1 = datastore.job;
            // When no cause is given, a new CancellationException is used, so the job is always
            // completed exceptionally.
            Throwable cancellationException1 = throwable1 != null
                    ? throwable1
                    : new CancellationException("DataStore scope was cancelled before updateData could complete");
            job1.makeCompletingOnce(new CompletedExceptionally(cancellationException1, false));
            return Unit.INSTANCE;
         case 6:
            int count = (Integer) aObj;
            CoroutineContext.Element elem = (CoroutineContext.Element) bObj;
            // Folding three elements from 0 yields 3.
            return Integer.valueOf(count + 1);
         case 7:
            CoroutineContext.Element element2 = (CoroutineContext.Element) bObj;
            return aObj;
         case 8:
            // Any non-null accumulator fails the check. A null accumulator passes, and null is
            // returned.
            if (aObj != null) {
               Preconditions.checkFailed();
            }
            return null;
         default:
            xy then = (xy) aObj;
            CoroutineContext.Element element3 = (CoroutineContext.Element) bObj;
            return then;
      }
   }
}
