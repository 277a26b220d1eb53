package rollout;

import encoders.EncoderRegistry;

/**
 * Base type of rollout assignments; registers their encoder when the class is loaded.
 */
public abstract class RolloutBase {
  public static final int KIND;

  static {
    KIND = 0;
    // Registers the same AuthState encoder for the base type and for RolloutAssignment.
    EncoderRegistry registry = new EncoderRegistry();
    Class<RolloutBase> type = RolloutBase.class;
    AuthState encoder = AuthState.INSTANCE;
    registry.register(type, encoder);
    registry.register(RolloutAssignment.class, encoder);
  }
}
