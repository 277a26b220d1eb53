/*
 * Exception with no message or cause, signalling failure to load ongoing advertisements.
 */
package com.ixvano.android.dmenunews.domain.advertisement.usecase

class LoadOngoingAdvertisementException : Exception()
