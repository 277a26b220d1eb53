package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * ApiException with fixed message; its name matches java.security.cert.CertificateException, so
 * check imports.
 */
class CertificateException : ApiException("CertificateError")
