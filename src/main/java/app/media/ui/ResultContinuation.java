package app.media.ui;

public final class ResultContinuation extends o30.c_2 {
   public Object result;
   public int labelBits;
   public final PrefetchCollector owner;

   public ResultContinuation(PrefetchCollector owner, m30.a_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // Sets only the top bit and keeps the lower bits, before owner.emit is called again with this
      // same object.
      this.labelBits |= -2147483648;
      return this.owner.emit(null, this);
   }
}
