package app.activity

/**
 * Marks a screen that starts a chain of stacked screens (an article opened from a timeline); going
 * back to the source closes the chain down to the analytics screen below the first such screen.
 */
interface StackRootScreen
