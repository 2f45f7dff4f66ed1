package app.hilt;

/**
 * Injector that SplashActivity's base casts its activity component to; SplashActivity has no
 * members to inject.
 */
public interface SplashActivityInjector {
}
