/*
 * Subclass of sk that declares no members of its own.
 */
package unnamed;

public final class ScannerDefaults extends sk {
}
