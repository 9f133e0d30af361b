// Stand-in for DataStore's scope holder (renamed tl): b is its job.
package unnamed;

public final class tl {
   public final xi b;

   public tl(xi job) {
      this.b = job;
   }
}
