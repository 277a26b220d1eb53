package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * ApiException with the fixed message "MaintenanceError" and no cause.
 */
class MaintenanceException : ApiException("MaintenanceError")
