/*
 * Empty input type for use cases whose execute takes no data.
 */
package app.core.usecase;

public final class NoParams {

}
