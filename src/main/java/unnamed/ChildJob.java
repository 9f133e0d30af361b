package unnamed;

/**
 * A job that exposes its parent JobSupport and accepts a child's cancellation cause, returning a
 * boolean.
 */
public interface ChildJob extends Job {

   JobSupport getParent();

   boolean childCancelled(Throwable cause);
}
