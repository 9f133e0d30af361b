package unnamed;

/**
 * A job that exposes its parent xi and accepts a child's cancellation cause, returning a boolean.
 */
public interface ChildJob extends ra {

   xi getParent();

   boolean childCancelled(Throwable cause);
}
