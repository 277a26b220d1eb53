@file:JvmName("AmazonBannerAdKt")

package jp.ne.d2c.allox.amazon_adapter.banner

private const val INTERFACE_NAME = "alloxSdk"
