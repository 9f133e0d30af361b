// Stand-in type (renamed ra) that the project names but never calls.
package unnamed;

public interface ra {
}
