/*
 * Groups observable state for a source and a target, each with its own LabeledAnimatable named
 * from the given label plus " source" or " target", so the label "fade" yields "fade source" and
 * "fade target". visible starts true, running starts false, progress and elapsed start at zero,
 * scale starts at 1, and all four start and end times start at -1.
 */
package ui.layout;

import app.state.ComposerKt;
import app.state.MutableFloatState;
import app.state.MutableLongState;
import app.state.MutableState;

public final class SourceTargetState {
   public final MutableFloatState progress;
   public final MutableState visible;
   public final LabeledAnimatable source;
   public final MutableLongState elapsed;
   public final MutableState running;
   public final MutableFloatState scale;
   public final LabeledAnimatable target;
   public long sourceStartTime;
   public long sourceEndTime;
   public long targetStartTime;
   public long targetEndTime;

   public SourceTargetState(String label) {
      StringBuilder labelBuilder = new StringBuilder();
      labelBuilder.append(label);
      labelBuilder.append(" source");
      this.visible = ComposerKt.mutableStateOf(true);
      LabeledAnimatable sourceAnimatable = new LabeledAnimatable(labelBuilder.toString());
      this.source = sourceAnimatable;
      labelBuilder = new StringBuilder();
      labelBuilder.append(label);
      labelBuilder.append(" target");
      this.running = ComposerKt.mutableStateOf(false);
      this.target = new LabeledAnimatable(labelBuilder.toString());
      this.progress = new MutableFloatState(0.0F);
      this.elapsed = new MutableLongState(0L);
      this.scale = new MutableFloatState(1.0F);
      this.sourceStartTime = -1L;
      this.sourceEndTime = -1L;
      this.targetStartTime = -1L;
      this.targetEndTime = -1L;
   }
}
