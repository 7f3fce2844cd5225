package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationHolder {
   public static CancellationHolder causelessPrimary;
   public static CancellationHolder causelessSecondary;
   public final Throwable cause;

   static {
      // When fresh causes are generated, both shared instances stay null, so users must handle null.
      if (StateHolder.GENERATE_CANCELLATION_CAUSES) {
         causelessPrimary = null;
         causelessSecondary = null;
      } else {
         causelessPrimary = new CancellationHolder(null);
         causelessSecondary = new CancellationHolder(null);
      }
   }

   public CancellationHolder(CancellationException cause) {
      this.cause = cause;
   }
}
