/*
 * Builds a signed Authorization header value. It picks the region, access key and secret key from
 * string resources by build type. It then builds a canonical request from the method, URI, query,
 * three fixed headers and a payload hash, and hashes that into a string to sign. That string is
 * signed with a key made by chaining HMAC-SHA256 over the date stamp, region, service and a fixed
 * scope name. The formatted timestamp is written into both the signed date header and the
 * credential scope. Any failure while deriving the key gives null instead of a header.
 */
package com.raltevo.android.vhbuildertools.antavo

import com.raltevo.android.vhbuildertools.config5.BuildConfig
import com.raltevo.android.vhbuildertools.deeplink.DateUtils
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.MainApplication
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import org.joda.time.DateTime

class AntavoRequestSigner {

    companion object {
        /**
         * Pattern gives eight date digits, a literal T, six time digits and a literal Z; the
         * quoted Z is printed as text, not read from the zone, so the DateTime passed in should
         * already be UTC.
         */
        fun formatAmzDate(dateTimeUtc: DateTime): String =
            DateUtils.formatDate(dateTimeUtc, "yyyyMMdd'T'HHmmss'Z'")

        /**
         * BigInteger with signum 1 reads the digest as unsigned, and %064x left-pads with zeros,
         * so a digest starting with zero bytes still gives exactly 64 lowercase hex characters.
         */
        fun sha256Hex(input: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(input.toByteArray(StandardCharsets.UTF_8))
            return String.format("%064x", BigInteger(1, digest.digest()))
        }

        fun buildAuthorizationHeader(
            host: String,
            httpRequestMethod: String, // e.g., "POST"
            canonicalUri: String, // e.g., "/api/your-service"
            canonicalQueryString: String, // e.g., "param1=value1&param2=value2"
            requestPayload: String,
            dateTimeUtc: DateTime
        ): String? {
            // Region, access key and secret key all switch together on the same debug flag, so a
            // debug build never mixes in release credentials.
            val region = if (BuildConfig.isDebugBuild) {
                MainApplication.application.getString(StringResources.antavo_region_debug)
            } else {
                MainApplication.application.getString(StringResources.antavo_region)
            }
            val accessKeyId = if (BuildConfig.isDebugBuild) {
                MainApplication.application.getString(StringResources.antavo_access_key_debug)
            } else {
                MainApplication.application.getString(StringResources.antavo_access_key)
            }
            val secretKey = if (BuildConfig.isDebugBuild) {
                MainApplication.application.getString(StringResources.antavo_secret_key_debug)
            } else {
                MainApplication.application.getString(StringResources.antavo_secret_key)
            }

            val x_amz_date = formatAmzDate(dateTimeUtc)
            val date_stamp = DateUtils.formatDate(dateTimeUtc, "yyyyMMdd")
            // Case changes use Locale.ENGLISH so rules such as Turkish dotless i cannot change the
            // scope or method text.
            val region_lower = region.lowercase(Locale.ENGLISH)
            val method = httpRequestMethod.uppercase(Locale.ENGLISH)
            // Header names are lowercase and sorted, one per line with a trailing newline; the
            // newline appended after them in the canonical request therefore leaves a blank line
            // before the signed header list.
            val canonicalHeaders =
                    "content-type:application/json\ndate:$x_amz_date\nhost:$host\n"
            // Must name the same headers, in the same order, as canonicalHeaders.
            val signedHeaders = "content-type;date;host"

            // 1. Create a Canonical Request
            val canonicalRequest = buildString {
                append(method.uppercase(Locale.ENGLISH))
                append("\n")
                append(canonicalUri)
                append("\n")
                append(canonicalQueryString)
                append("\n")
                append(canonicalHeaders)
                append("\n")
                append(signedHeaders)
                append("\n")
                // An empty payload is still hashed, giving the SHA-256 of zero bytes.
                append(sha256Hex(requestPayload))
            }

            // 2. Create the string to sign
            val service = "api"
            // The same scope string goes into both the string to sign and the Credential field of
            // the header.
            val credentialScope = "${date_stamp}/${region_lower}/${service}/antavo_request"
            val stringToSign  = buildString {
                append("ANTAVO-HMAC-SHA256\n")
                append("$x_amz_date\n")
                append("$credentialScope\n")
                append(sha256Hex(canonicalRequest))
            }

            // 3. Calculate the signature
            val dateKey = try {
                // Each HMAC result keys the next step: the prefixed secret keys the date stamp,
                // then region, then service, then the scope name; ?.let skips every later step
                // once an earlier one is null.
                HmacUtil.computeHmac("ANTAVO$secretKey".toByteArray(charset("UTF-8")), "HmacSHA256", date_stamp.toByteArray(charset("UTF-8")))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val dateRegionKey = try {
                dateKey?.let { HmacUtil.computeHmac(it, "HmacSHA256", region_lower.toByteArray(charset("UTF-8"))) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val dateRegionServiceKey = try {
                dateRegionKey?.let { HmacUtil.computeHmac(it, "HmacSHA256", service.toByteArray(charset("UTF-8"))) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val signingKey = try {
                dateRegionServiceKey?.let { HmacUtil.computeHmac(it, "HmacSHA256","antavo_request".toByteArray(charset("UTF-8"))) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The 32-byte MAC is hex-encoded by hand: each byte is masked to 0–255, and its high
            // nibble (ushr 4) and low nibble (and 0x0F) index HEX_DIGITS, so byte -1 becomes 255
            // and renders as ff.
            val signature = try {
                signingKey?.let { key ->
                    val macData = HmacUtil.computeHmac(key, "HmacSHA256", stringToSign.toByteArray(charset("UTF-8")))
                    val hexChars = CharArray(macData.size * 2)
                    for (i in macData.indices) {
                        val byteValue = macData[i].toInt() and 0xFF
                        hexChars[i * 2] = HmacUtil.HEX_DIGITS[byteValue ushr 4]
                        hexChars[i * 2 + 1] = HmacUtil.HEX_DIGITS[byteValue and 0x0F]
                    }
                    String(hexChars)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // No header can be built without a signature
            if (signature == null) {
                return null
            }

            // 4. Add signing information to the Authorization header
            val authorizationHeader = buildString {
                // Result reads "ANTAVO-HMAC-SHA256 Credential=<access key>/<scope>,
                // SignedHeaders=content-type;date;host, Signature=<64 hex chars>".
                append("ANTAVO-HMAC-SHA256 ")
                append("Credential=$accessKeyId/$credentialScope")
                append(", SignedHeaders=$signedHeaders")
                append(", Signature=$signature")
            }

            return authorizationHeader
        }
    }
}
