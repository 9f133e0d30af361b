// Stand-in for Flutter's key event responder callback (renamed t2): a tells whether a key was handled.
package unnamed;

public interface t2 {
   void a(boolean handled);
}
