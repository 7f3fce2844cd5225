/*
 * Deferred action on a fragment manager, keyed by the request's tag, with its behavior chosen by
 * kind. Kind 0 removes the tagged fragment in a committed transaction. Any other kind looks the
 * fragment up and returns it, or null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;

public final class FragmentTransactionAction implements Action {
   public final int kind;
   public final FragmentOwner source;
   public final FragmentRequest request;

   public FragmentTransactionAction(FragmentOwner source, FragmentRequest request, int kind) {
      this.kind = kind;
      this.source = source;
      this.request = request;
   }

   @Override
   public final Object invoke() {
      FragmentRequest request = this.request;
      FragmentOwner source = this.source;
      switch (this.kind) {
         case 0:
            Fragment fragment = source.fragmentManager().findFragmentByTag(request.tag);
            if (fragment != null) {
               FragmentManager manager = source.fragmentManager();
               FragmentTransaction transaction = manager.beginTransaction();
               transaction.remove(fragment);
               // commit schedules the removal rather than running it at once, so the fragment may
               // still be found right after this returns.
               transaction.commit();
               // Unit.INSTANCE means a fragment was removed. Null means no fragment had that
               // tag.
               return Unit.INSTANCE;
            }

            return null;
         // Every kind other than 0 comes here.
         default:
            return source.fragmentManager().findFragmentByTag(request.tag);
      }
   }
}
