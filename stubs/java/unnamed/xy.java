// Stand-in type (renamed xy) that the project names but never calls.
package unnamed;

public interface xy {
}
