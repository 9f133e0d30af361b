/*
 * Wraps a supplier so its result is produced on demand and reused afterwards.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * A value computed by its supplier on first use, once.
 */
public final class LazyValue {
   private Supplier supplier;
   private Object value;

   public LazyValue(Supplier supplier) {
      this.supplier = supplier;
   }

   /**
    * Synchronized, so racing threads run the supplier only once; clearing it marks the value as
    * ready, so a null result is cached too.
    */
   public synchronized Object getValue() {
      if (this.supplier != null) {
         this.value = this.supplier.get();
         this.supplier = null;
      }
      return this.value;
   }
}
