package notification

/** The app's notification store; the messaging service takes it but calls none of its members. */
class NotificationRepository
