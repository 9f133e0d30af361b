package unnamed;

import android.os.IInterface;

/**
 * The Q2i's printer service, as bound.
 */
public interface PrinterRemote extends IInterface {
}
