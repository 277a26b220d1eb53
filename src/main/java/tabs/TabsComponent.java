package tabs;

/**
 * Injector type of the activity component for SettingTabSortActivity: ActivityInjector casts the
 * activity's generated component to it before filling the activity's fields.
 */
public interface TabsComponent {
}
