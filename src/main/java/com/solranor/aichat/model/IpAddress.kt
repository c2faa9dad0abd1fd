/*
 * Immutable record of an IP address with its network data (asn, isp, organization), location
 * (country to city, coordinates) and timezone with offset; every field defaults to zero or empty.
 */
package com.solranor.aichat.model

data class IpAddress(
    val asn: Int = 0,
    val asn_organization: String = "",
    val city: String = "",
    val continent_code: String = "",
    val country: String = "",
    val country_code: String = "",
    val ip: String = "",
    val isp: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val offset: Int = 0,
    val organization: String = "",
    val region: String = "",
    val region_code: String = "",
    val timezone: String = ""
)
