/*
 * Holds one of two states, READ or UNREAD, with no fields.
 */
package readstatus

/**
 * くじを引いたかの状態
 */
enum class ReadStatus {
    /**
     * READ and UNREAD carry no data; only their identity matters.
     */
    READ,
    UNREAD,
}
