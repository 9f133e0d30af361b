package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

/**
 * kind picks one of several two-argument folds; the accumulator comes first and the element
 * second.
 */
public final class CombineFunction implements jg {

   public final int kind;

   public CombineFunction(int i) {
      this.kind = i;
   }

   @Override
   public final Object e(Object aObj, Object bObj) {
      switch (this.kind) {
         case 0:
            String acc = (String) aObj;
            w6 element = (w6) bObj;
            acc.getClass();
            element.getClass();
            // With "A" and then "B" folded into "", the result is "A, B"; an empty accumulator
            // takes the element alone.
            return acc.length() == 0 ? element.toString() : acc + ", " + element;
         case 1:
            y6 acc0 = (y6) aObj;
            w6 element0 = (w6) bObj;
            acc0.getClass();
            element0.getClass();
            // The element's key is removed first so it is not added twice. Any interceptor under
            // h1.e is then re-added last, staying outermost.
            y6 context = acc0.j(element0.getKey());
            y6 emptyCtx = ab.c;
            if (context == emptyCtx) {
               return element0;
            }
            h1 interceptorKey = h1.e;
            AbstractDispatcher interceptor = (AbstractDispatcher) context.e(interceptorKey);
            if (interceptor == null) {
               return new c6(context, element0);
            }
            y6 withoutInterceptor = context.j(interceptorKey);
            return (
                    withoutInterceptor == emptyCtx
                            ? new c6(element0, interceptor)
                            : new c6(new c6(withoutInterceptor, element0), interceptor)
            );
         case 2:
            boolean currentState = (Boolean) aObj;
            w6 element1 = (w6) bObj;
            // The element is ignored and the state passes through unchanged.
            return Boolean.valueOf(currentState);
         case 3:
            return ((y6) aObj).d((w6) bObj);
         case 4:
            return ((y6) aObj).d((w6) bObj);
         case 5:
            tl datastore = (tl) aObj;
            Throwable throwable1 = (Throwable) bObj;
            datastore.getClass();
            xi job1 = datastore.b;
            // A null cause becomes a CancellationException, so G always receives a non-null
            // throwable.
            Throwable cancellationException1 = throwable1 != null
                    ? throwable1
                    : new CancellationException("DataStore scope was cancelled before updateData could complete");
            job1.G(new h6(cancellationException1, false));
            return Unit.INSTANCE;
         case 6:
            int count = (Integer) aObj;
            w6 elem = (w6) bObj;
            // Counts elements: each call adds one, so three elements folded from 0 give 3.
            return Integer.valueOf(count + 1);
         case 7:
            w6 element2 = (w6) bObj;
            return aObj;
         case 8:
            if (aObj != null) {
               e0.a();
            }
            return null;
         default:
            xy then = (xy) aObj;
            w6 element3 = (w6) bObj;
            return then;
      }
   }
}
