// Stand-in for Flutter's BinaryMessenger reply callback (renamed im).
package unnamed;

public interface im {
   void r(Object reply);
}
