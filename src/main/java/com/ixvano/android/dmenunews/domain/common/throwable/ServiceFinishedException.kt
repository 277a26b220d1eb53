package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * Same message as ForceUpdateException, so only its type tells them apart.
 */
class ServiceFinishedException : ApiException("ServiceFinishedError")
