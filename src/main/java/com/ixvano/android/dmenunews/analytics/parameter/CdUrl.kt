/*
 * Wraps a URL string and, at construction, derives three views of it through Android Uri parsing:
 * the link without query, the "?"-prefixed query, and the host when the flag is set. Equality and
 * hashing use only the raw url and the flag, so derived fields never affect comparison. The
 * factory returns null instead of building from missing input.
 */
package com.ixvano.android.dmenunews.analytics.parameter

import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable
class CdUrl(
    val url: String,
    val setThroughDomain: Boolean
) {
    // URL without its query part
    val linkUrl: String = linkUrlOf(url)

    // query part prefixed with "?", or null when there is none
    val linkUrlParameter: String? = queryOf(url)

    val throughDomain: String? = if (setThroughDomain) hostOf(url) else null

    fun toUri(): Uri? {
        return parseUri(url)
    }

    companion object {
        fun create(url: String?, setThroughDomain: Boolean): CdUrl? {
            // isNullOrBlank also rejects empty and whitespace-only strings, so "  " yields null.
            return if (url.isNullOrBlank())
                null
            else
                CdUrl(url, setThroughDomain)
        }

        fun createThroughDomain(url: String?): CdUrl? {
            return create(url, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CdUrl)
            return false

        if (url != other.url)
            return false
        return setThroughDomain == other.setThroughDomain
    }

    override fun hashCode(): Int {
        return url.hashCode() * 31 + setThroughDomain.hashCode()
    }

    override fun toString(): String {
        return "CdUrl(url=$url, setThroughDomain=$setThroughDomain)"
    }
}

private fun parseUri(url: String): Uri? {
    return try {
        Uri.parse(url)
    } catch (ignore: Exception) {
        null
    }
}

private fun linkUrlOf(url: String): String {
    return parseUri(url)?.let { uri ->
        Uri.Builder()
            .scheme(uri.scheme)
            .authority(uri.authority)
            .encodedPath(uri.encodedPath)
            .build()
            .toString()
    } ?: url
}

private fun queryOf(url: String): String? {
    return parseUri(url)?.encodedQuery?.let {
        // A URL ending in a bare "?" has an empty query, which gives null rather than a lone "?".
        if (it.isEmpty()) {
            null
        } else {
            "?$it"
        }
    }
}

private fun hostOf(url: String): String? {
    return parseUri(url)?.host
}
