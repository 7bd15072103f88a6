/*
 * Wraps one piece of text in its own value type.
 */
package com.elvirel.monotarobasket.domain.model

data class SpeechText(val text: String)
