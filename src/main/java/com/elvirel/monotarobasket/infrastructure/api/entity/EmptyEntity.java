package com.elvirel.monotarobasket.infrastructure.api.entity;

/**
 * Declares no members, so instances carry no data and compare by identity.
 */
public final class EmptyEntity {
}
