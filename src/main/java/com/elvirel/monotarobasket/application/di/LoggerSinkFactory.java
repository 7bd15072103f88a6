/*
 * Supplies a SpeechSource through AppModule.provideSpeechRecognizer, which takes a Context. get
 * resolves the Context provider at call time and passes it to the static provide, and both paths
 * throw NullPointerException if the module yields null.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.speech.SpeechSource;

public final class LoggerSinkFactory implements dagger.internal.Factory<SpeechSource> {
  private final AppModule component;

  private final javax.inject.Provider<Context> provider;

  public LoggerSinkFactory(AppModule component, javax.inject.Provider<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public SpeechSource get() {
    // Each call asks the module again.
    return provide(component, provider.get());
  }

  public static LoggerSinkFactory create(AppModule component,
      javax.inject.Provider<Context> provider) {
    return new LoggerSinkFactory(component, provider);
  }

  public static SpeechSource provide(AppModule component, Context context) {
    SpeechSource source = component.provideSpeechRecognizer(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
