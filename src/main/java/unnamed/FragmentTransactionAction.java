package unnamed;

/**
 * Kind 0 removes the fragment registered under the request's tag. Any other kind only looks it up.
 */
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
   public final Object compute() {
      FragmentRequest request = this.request;
      FragmentOwner source = this.source;
      switch (this.kind) {
         case 0:
            HostedFragment fragment = source.fragmentManager().findFragment(request.tag);
            if (fragment != null) {
               FragmentManagerHost manager = source.fragmentManager();
               FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(manager);
               transaction.remove(fragment);
               transaction.commit();
               // UnitResult.INSTANCE means a fragment was removed. Null means no fragment had that
               // tag.
               return UnitResult.INSTANCE;
            }

            return null;
         default:
            // Returns the fragment, or whatever findFragment gives when the tag is unknown.
            return source.fragmentManager().findFragment(request.tag);
      }
   }
}
