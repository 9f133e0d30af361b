/*
 * Carries one ticket's content to printTicket; it has no behaviour of its own.
 */
package unnamed;

/**
 * The lines of a printed ticket and the content of its QR code.
 */
public final class TicketSpec {
   public final TicketLayout layout;
   public final String title;
   public final String subtitle;
   public final String message;
   public final String qrContent;
   public final String detail;
   public final String detailExtra;
   public final String footer;
   public final String ticketId;

   /**
    * All arguments except layout are Strings, so callers must keep this order: swapped strings
    * still compile.
    */
   public TicketSpec(TicketLayout layout, String title, String subtitle, String message, String qrContent, String detail, String detailExtra, String footer, String ticketId) {
      this.layout = layout;
      this.title = title;
      this.subtitle = subtitle;
      this.message = message;
      this.qrContent = qrContent;
      this.detail = detail;
      this.detailExtra = detailExtra;
      this.footer = footer;
      this.ticketId = ticketId;
   }
}
