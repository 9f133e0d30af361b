/*
 * The two layouts a TicketSpec can ask for.
 */
package unnamed;

public enum TicketLayout {
   PASSPORT_COVER,
   SERVICE_STAMP
}
