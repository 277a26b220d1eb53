package daccount

/**
 * State of the d-account setting screen; [LoadedAccountState] carries the account's status.
 */
abstract class DaccountStatus
