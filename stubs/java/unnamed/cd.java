// Stand-in type (renamed cd) that the project names but never calls.
package unnamed;

public interface cd {
}
