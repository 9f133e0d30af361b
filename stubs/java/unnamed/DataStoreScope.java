// Stand-in for DataStore's scope holder, with its job.
package unnamed;

public final class DataStoreScope {
   public final JobSupport job;

   public DataStoreScope(JobSupport job) {
      this.job = job;
   }
}
