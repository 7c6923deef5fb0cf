/*
 * Small extension helpers: taking the first string of a nullable list, turning literal backslash-n
 * sequences into HTML line breaks in a string or JSON string member, computing a lowercase hex
 * HMAC-SHA256 of text, adding only non-empty values to a string map, and reading a classpath
 * resource as text.
 */
package com.jalderex.core.domain.ext

import com.google.gson.JsonObject
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import java.util.Formatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal fun List<String>?.firstOrEmpty() = this?.firstOrNull() ?: ""

fun String.formatEscapeCharacterToHtml(): String {
    // Replaces the two-character sequence backslash plus n, not a real newline, so a\nb written
    // literally becomes a<br>b.
    return this.replace("\\n", "<br>")
}

fun JsonObject.formatToHtmlOrReturnOriginal(memberName: String): JsonObject {
    // Only a string member is formatted; any other member (number, array, object) leaves the original.
    return if (get(memberName)?.let { it.isJsonPrimitive && it.asJsonPrimitive.isString } == true) {
        try {
            // Works on a deep copy, so the receiver is never mutated.
            deepCopy().apply {
                addProperty(memberName, get(memberName).asString.formatEscapeCharacterToHtml())
            }
        } catch (e: UnsupportedOperationException) {
            this
        }
    } else {
        this
    }
}

@Throws(SignatureException::class)
fun generateHash(secretKey: String, data: String): String? {
    return try {
        // Key and data are both encoded with Kotlin's default UTF-8 before signing.
        val secretKeySpec = SecretKeySpec(secretKey.toByteArray(), "HmacSHA256")
        val sha256HMAC = Mac.getInstance(secretKeySpec.algorithm)
        sha256HMAC.init(secretKeySpec)

        val bytes = sha256HMAC.doFinal(data.toByteArray())
        val hash = StringBuilder(bytes.size * 2)

        // Each MAC byte is written as two lowercase hex digits, so the 32-byte SHA-256 MAC gives a
        // 64-character string.
        with(Formatter(hash)) {
            bytes.forEach { format("%02x", it) }
        }

        return hash.toString()
    } catch (e: NoSuchAlgorithmException) {
        throw SignatureException("error building signature, no such algorithm in device HmacSHA256")
    } catch (e: InvalidKeyException) {
        throw SignatureException("error building signature, invalid key HmacSHA256")
    }
}

fun MutableMap<String, String>.putNotNullOrEmpty(key: String, value: String?) {
    // Null and empty values are skipped; a blank value is still stored, and an existing key is
    // overwritten.
    if (!value.isNullOrEmpty()) {
        this += key to value
    }
}

/**
 *
 * Returns a string containing the content of a resource file
 *
 */
fun Any.readFile(path: String): String =
    javaClass.classLoader!!.getResourceAsStream(path).bufferedReader().use { it.readText() }
