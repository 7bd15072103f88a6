package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.speech.SpeechSource;

/**
 * Supplies SpeechSource from AppModule.provideSpeechRecognizer, needing only a Context.
 */
public final class LoggerSinkFactory implements c.b.c_2<SpeechSource> {
  private final AppModule component;

  private final e.a.a_2<Context> provider;

  public LoggerSinkFactory(AppModule component, e.a.a_2<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public SpeechSource get() {
    return provide(component, provider.get());
  }

  public static LoggerSinkFactory create(AppModule component,
      e.a.a_2<Context> provider) {
    return new LoggerSinkFactory(component, provider);
  }

  public static SpeechSource provide(AppModule component, Context context) {
    SpeechSource source = component.provideSpeechRecognizer(context);
    c.b.e_2.e(source);
    return source;
  }
}
