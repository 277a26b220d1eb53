package com.google.android.gms.internal.measurement;

import errors.ErrorDescription;

/**
 * Base of ad error codes that R8 merged into one class (parse, VAST and SDK errors). Each subclass
 * gives its own message.
 */
public abstract class h4_2 implements ErrorDescription {
}
