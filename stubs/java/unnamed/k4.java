// Stand-in type (renamed k4) for the scanner's inactivity callback; ScanLifecycle only stores it.
package unnamed;

public interface k4 {
}
