/*
 * Base for coroutine dispatchers that sit in a coroutine context as its continuation interceptor.
 * Subclasses supply dispatch(). get() and minusKey() answer both the plain
 * ContinuationInterceptor.Key and polymorphic AbstractCoroutineContextKey lookups, so a caller can
 * find or remove the dispatcher through either kind of key. limitedParallelism() wraps the
 * dispatcher in a LimitedDispatcher.
 */
package unnamed;

/**
 * A context element stored under key ContinuationInterceptor.Key.
 */
public abstract class AbstractDispatcher extends AbstractCoroutineContextElement implements CoroutineContext.Element {
   /**
    * Polymorphic key based on ContinuationInterceptor.Key, with DispatcherCast(0) as its cast, for
    * lookups that ask for a dispatcher rather than any interceptor.
    */
   public static final AbstractCoroutineContextKey Key = new AbstractCoroutineContextKey(ContinuationInterceptor.Key, new DispatcherCast(0));

   public AbstractDispatcher() {
      // Every dispatcher is stored under the interceptor key, which is what get() and minusKey()
      // below compare against.
      super(ContinuationInterceptor.Key);
   }

   public abstract void dispatch(CoroutineContext context, Runnable block);

   public boolean isDispatchNeeded(CoroutineContext context) {
      // Only Unconfined instances report that no dispatch is needed.
      return !(this instanceof Unconfined);
   }

   public AbstractDispatcher limitedParallelism(int parallelism) {
      // The count is checked before the LimitedDispatcher wrapper is built around this dispatcher.
      ContextUtils.checkParallelism(parallelism);
      return new LimitedDispatcher(this, parallelism);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      // A null key fails here with a NullPointerException from getClass().
      key.getClass();
      if (key instanceof AbstractCoroutineContextKey) {
         AbstractCoroutineContextKey baseKey = (AbstractCoroutineContextKey) key;
         CoroutineContext.Key key2 = this.key;
         // A polymorphic key matches when it is this element's key or its topmostKey; safeCast then
         // decides, and null means no match.
         if (key2 != baseKey) {
            if (baseKey.topmostKey != key2) {
               return null;
            }
         }

         CoroutineContext.Element element = (CoroutineContext.Element) baseKey.safeCast.invoke(this);
         return element;
      } else if (ContinuationInterceptor.Key == key) {
         // A lookup by the plain interceptor key always returns this dispatcher itself.
         return this;
      } else {
         return null;
      }
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      key.getClass();
      if (key instanceof AbstractCoroutineContextKey) {
         AbstractCoroutineContextKey baseKey = (AbstractCoroutineContextKey) key;
         CoroutineContext.Key key2 = this.key;
         // Same match rule as in get(). A key that matches but whose safeCast returns null falls
         // through to the final return.
         if (key2 == baseKey || baseKey.topmostKey == key2) {
            CoroutineContext.Element element = (CoroutineContext.Element) baseKey.safeCast.invoke(this);
            // A matched key leaves the empty context; otherwise this element is kept.
            if (element != null) {
               return EmptyCoroutineContext.INSTANCE;
            }
         }
      } else if (ContinuationInterceptor.Key == key) {
         // The plain interceptor key always removes this element.
         return EmptyCoroutineContext.INSTANCE;
      }
      return this;
   }

   @Override
   public String toString() {
      // Format is the simple class name, then '@', then ContextUtils.hexAddress(this).
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append('@');
      builder.append(ContextUtils.hexAddress(this));
      return builder.toString();
   }
}
