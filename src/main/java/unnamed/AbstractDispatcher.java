package unnamed;

/**
 * A context element stored under key h1.e.
 */
public abstract class AbstractDispatcher extends l implements w6 {
   public static final a7 Key = new a7(h1.e, new z6(0));

   public AbstractDispatcher() {
      super(h1.e);
   }

   public abstract void dispatch(y6 context, Runnable block);

   public boolean isDispatchNeeded(y6 context) {
      // Only uz instances report that no dispatch is needed.
      return !(this instanceof uz);
   }

   public AbstractDispatcher limitedParallelism(int parallelism) {
      ContextUtils.checkParallelism(parallelism);
      return new fk(this, parallelism);
   }

   @Override
   public final w6 e(x6 key) {
      key.getClass();
      if (key instanceof a7) {
         a7 baseKey = (a7) key;
         x6 key2 = this.c;
         // An a7 key matches when it is this element's key or its d equals it; c.h(this) then
         // decides, and null means no match.
         if (key2 != baseKey) {
            if (baseKey.d != key2) {
               return null;
            }
         }

         w6 element = (w6) baseKey.c.h(this);
         return element;
      } else if (h1.e == key) {
         return this;
      } else {
         return null;
      }
   }

   @Override
   public final y6 j(x6 key) {
      key.getClass();
      if (key instanceof a7) {
         a7 baseKey = (a7) key;
         x6 key2 = this.c;
         if (key2 == baseKey || baseKey.d == key2) {
            w6 element = (w6) baseKey.c.h(this);
            // A matched key leaves the empty context ab.c; otherwise this element is kept.
            if (element != null) {
               return ab.c;
            }
         }
      } else if (h1.e == key) {
         return ab.c;
      }
      return this;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append('@');
      // For example "SomeDispatcher@" followed by the hex address.
      builder.append(ContextUtils.hexAddress(this));
      return builder.toString();
   }
}
