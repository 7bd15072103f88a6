/*
 * Wraps a nullable token string; as a plain class, equality is by identity.
 */
package com.elvirel.monotarobasket.domain.model

class DeviceToken(val token: String?)
