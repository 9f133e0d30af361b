// Stand-in type (renamed rg) that the project names but never calls.
package unnamed;

public interface rg {
}
