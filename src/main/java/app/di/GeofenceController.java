package app.di;

/**
 * Injector that BaseApplication casts the singleton component to; ApplixusApp has no members to
 * inject.
 */
public interface GeofenceController {
}
