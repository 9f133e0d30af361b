/*
 * Interface that extends rg and declares no members of its own.
 */
package unnamed;

public interface ContextElementKey extends rg {
}
