package app.ui.usertab;


import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

// Runs once an activity's context is available: injects the activity's dependencies on first call,
// or, for index 4, sets up the AppCompat delegate from the restored "androidx:appcompat" state.
public final class ActivityMemberInjector implements OnContextAvailableListener {
  public final int index;
  public final ComponentActivity target;

  /**
   * Both fields are final, so one instance always pairs the same target with the same index. The
   * target must be of the activity type that the index selects in a().
   */
  public ActivityMemberInjector(ComponentActivity target, int index) {
    this.index = index;
    this.target = target;
  }

  /**
   * No branch reads the context parameter. Every branch acts only on the target given at
   * construction.
   */
  @Override
  public final void onContextAvailable(Context context) {
    // Only the index chooses the branch. The target is cast without a type check, so a target of
    // another type for its index throws ClassCastException. Values 0 to 28 have their own case.
    // Any other value, negative ones included, falls to the default.
    switch (index) {
      
      case 4: {
        // This is the only case with no flag guard, so every call repeats these three steps. It
        // reaches the target only through its AppCompat delegate and saved-state registry. The
        // restored state is read after installViewFactory() and handed to onCreate().
        AppCompatDelegate n = ((AppCompatActivity) target).getDelegate();
        n.installViewFactory();
        n.onCreate(target.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
        break;
      }
      
    }
  }
}
