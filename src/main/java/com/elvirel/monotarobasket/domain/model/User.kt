/*
 * Builds a User from either a map or a JSON string and returns null for any other input. Map
 * entries that are missing or not strings become empty strings. String input is parsed with
 * Moshi's reflection-based Kotlin adapter.
 */
package com.elvirel.monotarobasket.domain.model

import app.biometric.error.ValidationException

import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi

data class User(var name: String, var organization: String, var userId: String) {

    constructor() : this("", "", "")

    companion object {
        @Throws(ValidationException::class)
        fun translate(value: Any?): User? {
            return when (value) {
                is Map<*, *> -> {
                    val name: String = (value["name"] as? String).orEmpty()
                    val organization: String = (value["organization"] as? String).orEmpty()
                    val userId: String = (value["userId"] as? String).orEmpty()
                    User(name, organization, userId)
                }
                is String -> {
                    try {
                        // A new Moshi instance is built on each call; nullSafe makes a JSON null
                        // literal return null instead of failing.
                        Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
                            .build()
                            .adapter(User::class.java)
                            .nullSafe()
                            .fromJson(value)
                    } catch (e: Exception) {
                        // Only malformed JSON becomes a ValidationException; other errors, such as
                        // a wrong field type, are rethrown unchanged.
                        when (e) {
                            is JsonEncodingException -> throw ValidationException("invalid value")
                            else -> throw e
                        }
                    }
                }
                else -> null
            }
        }
    }
}

/**
 * Only checks for null, so a User with all fields empty still counts as logged in.
 */
fun User?.isLoggedIn(): Boolean = this != null
