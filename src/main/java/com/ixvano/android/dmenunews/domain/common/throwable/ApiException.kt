/*
 * Base of API failures; subclassing IOException means IOException handlers also catch these.
 */
package com.ixvano.android.dmenunews.domain.common.throwable

import java.io.IOException

abstract class ApiException(message: String) : IOException(message)
