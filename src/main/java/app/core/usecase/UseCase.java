/*
 * Empty base whose type parameters only record each use case's input and output; it declares no
 * execute.
 */
package app.core.usecase;

public abstract class UseCase<Input, Output> {

}
