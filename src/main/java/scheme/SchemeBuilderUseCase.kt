package scheme

/**
 * Builds the app's deep-link schemes for push notifications. PushTopicsCoordinator only holds it.
 */
class SchemeBuilderUseCase
