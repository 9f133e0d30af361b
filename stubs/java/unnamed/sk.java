// Stand-in type (renamed sk) that ScannerDefaults extends; it has no members the project calls.
package unnamed;

public class sk {
}
